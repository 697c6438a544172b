/*
 * Guice bindings for the cone calculation: a query service that runs ConeCalculatorLogic and
 * converts its result, and the message event whose publisher is the listener passed into each
 * calculation. The event definition is a singleton, so the publisher handed out here and the
 * subscriber that ConeCalculationService registers on belong to one event instance.
 */
package nl.raldarel.bics2.conecalc;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;

import javax.inject.Singleton;

import nl.raldarel.bics2.common.access.conecalc.IConeCalcQueryService;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.component.management.EventDefinition;
import nl.raldarel.bics2.conecalc.logic.ConeCalculatorLogic;
import nl.raldarel.bics2.conecalc.logic.ICCConfig;

/**
 * The Guice Module for configuring the ConeCalculationService.
 */
public final class ConeCalculationModule extends AbstractModule {

    // Create a new Cone Calculation Query Service.
    @Provides
    public IConeCalcQueryService getConeCalcQueryService(final IReferenceQueryService referenceQueryService,
            final IExtendedCCMessageEventListener ccMessageListener) {
        // Fixed configuration value, the same one that ConeCalcRestService.getConfig supplies.
        final ICCConfig coneCalculatorConfig = () -> 1_100_000L;
        final IDangerousGoodSupplier dangerousGoodSupplier = new DangerousGoodSupplier(referenceQueryService);
        // Each call calculates first, then converts using the language's string value so the
        // reason can be translated.
        return (coneCalculatorInput, language) ->
                CCResultConverter.convertToCCResultInfo(
                        ConeCalculatorLogic.calculate(coneCalculatorInput, dangerousGoodSupplier, coneCalculatorConfig, ccMessageListener),
                        language.getValue());
    }

    @Singleton
    @Provides
    public EventDefinition<IExtendedCCMessageEventListener> getMessageEvent(final EventDefinition.IDispatcher dispatcher) {
        return EventDefinition.createEvent(IExtendedCCMessageEventListener.class, dispatcher);
    }

    @Provides
    public IExtendedCCMessageEventListener getCCMessageEventListener(final EventDefinition<IExtendedCCMessageEventListener> messageEvent) {
        return messageEvent.publisher();
    }
}
