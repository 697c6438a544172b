// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.component;

public interface IComponentServices {

    /** Serves the resources' REST services under the service id. */
    void createRestService(String serviceId, String path, RestResources resources);
}
