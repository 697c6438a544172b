/*
 * Component lifecycle for the cone calculation: after injection, initialize checks the reference
 * service and subscribes a logging listener to the message event, then start publishes
 * ConeCalcRestService under the CC_REST id. The REST resources get their dependencies through
 * ContextProviders, keyed by the same two types that ConeCalcRestService declares as @Context
 * fields. State is only stored and returned through the StateStore.
 */
package nl.raldarel.bics2.conecalc;

import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.raldarel.bics2.common.EBics2Service;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.component.EComponentState;
import nl.raldarel.bics2.common.component.IComponentServices;
import nl.raldarel.bics2.common.component.RestResources;
import nl.raldarel.bics2.common.component.management.EventDefinition;
import nl.raldarel.bics2.common.component.management.IComponent;
import nl.raldarel.bics2.common.component.management.StateStore;
import nl.raldarel.bics2.common.web.ContextProviders;
import nl.raldarel.bics2.conecalc.restservice.ConeCalcRestService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Offers the Cone Calculation API to BICS.
 */
@Singleton
public final class ConeCalculationService implements IComponent {

    /**
     * Logger
     */
    private static final Logger LOG = LoggerFactory.getLogger(ConeCalculationService.class.getName());

    @Inject
    private IReferenceQueryService referenceQueryService;

    @Inject
    private EventDefinition<IExtendedCCMessageEventListener> messageEvent;

    // the state store of this component
    private final StateStore stateStore = new StateStore(getName());

    /**
     * Must run before start: a missing reference service fails here with a NullPointerException
     * rather than during a request. The listener is registered with this component as its owner
     * and logs every detected error.
     */
    @Override
    public void initialize() {
        // The reference service is required.
        Preconditions.checkNotNull(referenceQueryService);
        final IExtendedCCMessageEventListener listener = (errorId, errorMessage) -> LOG.error("Error in message: {} - {}", errorId, errorMessage);
        this.messageEvent.subscriber().addListener(this, listener);
    }

    @Override
    public void start(final IComponentServices services) {
        // gather all context providers
        final ContextProviders contextProviders = new ContextProviders();
        // Access to Reference Queries.
        contextProviders.add(IReferenceQueryService.class, referenceQueryService);

        // Registered as the REST service's error listener; this lambda logs directly and does not
        // pass through the message event.
        final IExtendedCCMessageEventListener crashHandler = (errorId, errorMessage) -> LOG.error("Error in message: {} - {}.", errorId,
                errorMessage);
        contextProviders.add(IExtendedCCMessageEventListener.class, crashHandler);

        // Create the rest service
        final RestResources restResources = new RestResources.Builder()
                .withContextProviders(contextProviders)
                .addRestServices(new ConeCalcRestService())
                .build();

        // Register the rest service
        services.createRestService(EBics2Service.CC_REST.getId(), null, restResources);
    }

    /**
     * Both state accessors just delegate to the StateStore named after this component.
     */
    @Override
    public EComponentState getState() {
        return stateStore.getState();
    }

    @Override
    public void setState(final EComponentState state) {
        stateStore.setState(state);
    }
}
