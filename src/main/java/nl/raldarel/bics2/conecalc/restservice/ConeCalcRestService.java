/*
 * JAX-RS endpoints that validate a posted CCInput, run ConeCalculatorLogic with a per-request
 * DangerousGoodSupplier and a fixed config, and answer in JSON. Both endpoints follow the same
 * order: validation errors return 400 before any calculation, a ConeCalculationException becomes a
 * 400 carrying its message, and success returns 201. /calculate sends only the raw result code,
 * while /analyze sends the full converted CCResultInfo, including hulls, cargos and the reason
 * translated to the input's language. The reference service and error listener come from the
 * context providers set up by the component.
 */
package nl.raldarel.bics2.conecalc.restservice;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import nl.raldarel.bics2.common.access.conecalc.CCInput;
import nl.raldarel.bics2.common.access.conecalc.CCResultInfo;
import nl.raldarel.bics2.common.access.conecalc.ConeCalculationException;
import nl.raldarel.bics2.common.access.conecalc.ECCResult;
import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.conecalc.api.ICCCargo;
import nl.raldarel.bics2.common.conecalc.api.ICCHull;
import nl.raldarel.bics2.common.conecalc.api.ICCInput;
import nl.raldarel.bics2.conecalc.CCResultConverter;
import nl.raldarel.bics2.conecalc.DangerousGoodSupplier;
import nl.raldarel.bics2.conecalc.ICCResultInfo;
import nl.raldarel.bics2.conecalc.IDangerousGoodSupplier;
import nl.raldarel.bics2.conecalc.IExtendedCCMessageEventListener;
import nl.raldarel.bics2.conecalc.logic.ConeCalculatorLogic;
import nl.raldarel.bics2.conecalc.logic.ICCConfig;
import nl.raldarel.bics2.conecalc.logic.signal.EContainerClassification;
import nl.technolution.core.Log;

import org.slf4j.Logger;

/**
 * ConeCalculation RestService Implementation. Receives a cone calculation input, calculates the cones using the {@link ConeCalculatorLogic},
 * and gives the result in JSON.
 */
@Path("/v1")
@Produces(MediaType.APPLICATION_JSON)
public final class ConeCalcRestService {

    private static final Logger LOG = Log.getLogger();

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Injected from the context providers and used to build a DangerousGoodSupplier for each
     * request.
     */
    @Context
    private IReferenceQueryService referenceQueryService;

    /**
     * Passed to the calculation as its message listener.
     */
    @Context
    private IExtendedCCMessageEventListener errorHandler;

    /**
     * Calculate the cones for the supplied Cone Calculation Input.
     *
     * @param coneCalcInput
     *            The input for the cone calculation.
     * @return the corresponding result code as String.
     */
    @POST
    @Path("/calculate")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response calculateCones(final CCInput coneCalcInput) {
        // Any failed check returns here, so the calculation only runs when every hull and cargo
        // passed.
        final Response inputErrorResponse = validateInput(coneCalcInput);
        if (inputErrorResponse != null) {
            return inputErrorResponse;
        }
        final IDangerousGoodSupplier dangerousGoodSupplier = new DangerousGoodSupplier(referenceQueryService);
        try {
            final ICCResultInfo resultInfo = ConeCalculatorLogic.calculate(coneCalcInput, dangerousGoodSupplier, getConfig(), errorHandler);
            final ECCResult result = resultInfo.getResult();
            LOG.info("Calculated result: {}", result);
            return Response.status(Status.CREATED).entity(result.getRawValue()).build();
        } catch (final ConeCalculationException e) {
            // The exception is logged with its stack trace, while the client only receives its
            // message.
            LOG.warn("Error in cone calculation.", e);
            return generateJsonError(e.getMessage());
        }
    }

    /**
     * Calculate the cones for the supplied Cone Calculation Input.
     *
     * @param input
     *            The input for the cone calculation.
     * @return the converted result info.
     */
    @POST
    @Path("/analyze")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response analyzeCones(final CCInput input) {
        final Response inputErrorResponse = validateInput(input);
        if (inputErrorResponse != null) {
            return inputErrorResponse;
        }
        // A new supplier per request wraps the injected reference service and holds no other
        // state.
        final IDangerousGoodSupplier dangerousGoodSupplier = new DangerousGoodSupplier(referenceQueryService);
        try {
            final ICCResultInfo resultInfo = ConeCalculatorLogic.calculate(input, dangerousGoodSupplier, getConfig(), errorHandler);
            final CCResultInfo ccResultInfo = CCResultConverter.convertToCCResultInfo(resultInfo, input.getLanguage());
            LOG.info("Calculated resultInfo: {}", ccResultInfo);
            return Response.status(Status.CREATED).entity(ccResultInfo).build();
        } catch (final ConeCalculationException e) {
            LOG.warn("Error in cone calculation.", e);
            return generateJsonError(e.getMessage());
        }
    }

    /**
     * Built on each call; returns the same fixed value as the module's configuration.
     */
    private static ICCConfig getConfig() {
        return () -> 1_100_000L;
    }

    /**
     * Collects every problem rather than stopping at the first, so one 400 response lists them
     * all; each message ends in a space, and the final trim removes the last one. Only hull
     * numbers from 0 to 99 count as valid for cargos. Example: hulls 5 and 120 yield "Hull number
     * is too large.", and a cargo on hull 120 also gets "has invalid hull number".
     */
    private static Response validateInput(final ICCInput input) {
        final StringBuilder message = new StringBuilder();

        // Filled only with hull numbers that passed the range checks, for the cargo hull checks
        // below.
        final List<Integer> validHullNumbers = new ArrayList<>();
        for (final ICCHull hull : input.getHulls()) {
            final Integer hullNumber = hull.getHullNumber();
            if (hullNumber == null) {
                message.append("Hull number is missing. ");
            } else if (hullNumber < 0) {
                message.append("Hull number is too small. ");
            } else if (hullNumber > 99) {
                message.append("Hull number is too large. ");
            } else {
                validHullNumbers.add(hullNumber);
            }
            // Checked independently of the number, so one hull can add two messages.
            if (hull.getHullType() == null) {
                message.append("Hull type is missing. ");
            }
        }

        for (final ICCCargo cargo : input.getCargos()) {
            validateCargo(message, validHullNumbers, cargo);
        }

        if (message.length() == 0) {
            return null;
        }

        return generateJsonError(message.toString().trim());
    }

    /**
     * Each check appends at most one message. A missing cargo number is appended as null in the
     * later messages, and a weight of zero passes.
     */
    private static void validateCargo(final StringBuilder message, final List<Integer> validHullNumbers, final ICCCargo cargo) {
        final Integer cargoNumber = cargo.getCargoNumber();
        if (cargoNumber == null) {
            message.append("Cargo number is missing. ");
        }
        final Integer hullNumber = cargo.getHullNumber();
        if (hullNumber == null) {
            message.append("Cargo ").append(cargoNumber).append(" is missing hull number. ");
        } else if (!validHullNumbers.contains(hullNumber)) {
            message.append("Cargo ").append(cargoNumber).append(" has invalid hull number. ");
        }
        final Integer weight = cargo.getWeightKg();
        if (weight == null) {
            message.append("Cargo ").append(cargoNumber).append(" has no weight. ");
        } else if (weight < 0) {
            message.append("Cargo ").append(cargoNumber).append(" weight is too low. ");
        }
        // Any classification for which parse returns null is rejected.
        final EContainerClassification contClass = EContainerClassification.parse(cargo.getContainerClassification());
        if (contClass == null) {
            message.append("Cargo ").append(cargoNumber).append(": empty or invalid container classification. ");
        }
    }

    /**
     * Serializes the message as a JSON string literal so that the body is valid JSON. If that
     * serialization fails, the client gets 500 with a plain text body instead.
     */
    private static Response generateJsonError(final String message) {
        try {
            final String jsonMessage = MAPPER.writeValueAsString(message);
            return Response.status(Status.BAD_REQUEST).entity(jsonMessage).build();
        } catch (final IOException e) {
            LOG.warn("Error writing invalid input result.", e);
            return Response.status(Status.INTERNAL_SERVER_ERROR).entity("System error").build();
        }
    }
}
