/*
 * Tests the component end to end. Setup starts the host on a free port, and the tests post JSON to
 * the calculate and analyze REST paths, call the query service from a separate injector and
 * capture standard error to see an overweight report. Each input is one tanker hull carrying one
 * cargo of a given weight and ADN code, with language nl.
 */
package nl.raldarel.bics2.conecalc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import nl.raldarel.bics2.common.ELanguage;
import nl.raldarel.bics2.common.access.conecalc.CCInput;
import nl.raldarel.bics2.common.access.conecalc.CCResultInfo;
import nl.raldarel.bics2.common.access.conecalc.IConeCalcQueryService;
import nl.raldarel.bics2.common.component.ComponentHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each job through the component as the host starts it.
 */
class ConeCalculationJobsTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static final String NL_REASON = "Gevaarlijke stoffen die blauwe kegels vereisen.";

    private static IConeCalcQueryService queryService;

    @BeforeAll
    static void startHost() throws Exception {
        // Port 0 lets the system choose a free port; the socket closes before the host binds that
        // port through the port property.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("port", String.valueOf(socket.getLocalPort()));
        }
        ComponentHost.main(new String[0]);
        // This injector is separate from the one main builds.
        final var injector = ComponentHost.createInjector();
        injector.getInstance(ConeCalculationService.class).initialize();
        queryService = injector.getInstance(IConeCalcQueryService.class);
    }

    private static String input(final long weight, final String adnCode) {
        // Single quotes become double quotes afterwards, so input(1000, "C1230") yields valid JSON
        // for hull 1 with cargo 1 of 1000 kg.
        return ("{'language':'nl','hulls':[{'hullNumber':1,'hullType':'TANKER'}],'cargos':[{'cargoNumber':1,'hullNumber':1,'weightKg':"
                + weight + ",'containerClassification':'NONE','adnCode':'" + adnCode + "'}]}").replace('\'', '"');
    }

    private static HttpResponse<String> post(final String path, final String body) throws Exception {
        // Reads the same port property the host served on.
        final URI uri = URI.create("http://127.0.0.1:" + System.getProperty("port") + "/conecalc/v1/" + path);
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void calculateGivesRawResult() throws Exception {
        final HttpResponse<String> response = post("calculate", input(1000, "C1230"));
        assertEquals(201, response.statusCode());
        // calculate answers with only the raw value; C1230 needs 2 cones in a tanker.
        assertEquals("2", response.body());
        // Invalid input gets status 400 with every validation message joined in one JSON string.
        final HttpResponse<String> invalid = post("calculate", "{\"hulls\":[{\"hullNumber\":-1}],\"cargos\":[{\"hullNumber\":-1}]}");
        assertEquals(400, invalid.statusCode());
        assertEquals("\"Hull number is too small. Hull type is missing. Cargo number is missing. Cargo null has invalid hull number. "
                + "Cargo null has no weight. Cargo null: empty or invalid container classification.\"", invalid.body());
        // An ADN code the reference data lacks returns the exception's message as the body.
        assertEquals("\"Cargo 1: unknown dangerous good.\"", post("calculate", input(1000, "X")).body());
    }

    @Test
    void analyzeGivesResultInfo() throws Exception {
        final HttpResponse<String> response = post("analyze", input(1000, "C1965"));
        final JsonNode info = MAPPER.readTree(response.body());
        assertEquals(201, response.statusCode());
        // C1965 needs one cone; analyze gives the constant's name and the Dutch reason because the
        // input asks for nl.
        assertEquals("ONE_CONE", info.get("result").asText());
        assertEquals("C1965", info.get("cargos").get(0).get("adnCode").asText());
        assertEquals(NL_REASON, info.get("translatedReason").asText());
    }

    @Test
    void queryServiceGivesResultInfo() throws Exception {
        final CCResultInfo result = queryService.calculate(MAPPER.readValue(input(1000, "A0081"), CCInput.class), ELanguage.NL);
        // A0081 needs three cones, so the raw value is 3.
        assertEquals("3", result.getResult().getRawValue());
        assertEquals(NL_REASON, result.getTranslatedReason());
    }

    @Test
    void overweightReachesSubscribedListener() throws Exception {
        // System.err is restored in finally, so a failing call does not leave it redirected.
        final PrintStream err = System.err;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // Gas oil needs no cones, but 1,100,001 kg is expected to exceed the configured
            // maximum.
            queryService.calculate(MAPPER.readValue(input(1_100_001, "C1202"), CCInput.class), ELanguage.EN);
        } finally {
            System.setErr(err);
        }
        // log::toString puts the captured output in the failure message.
        assertTrue(log.toString().contains("Error in message: MAX_WEIGHT_EXCEEDED - Hull 1 carries 1100001 kg"), log::toString);
    }
}
