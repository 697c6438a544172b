package nl.raldarel.bics2.conecalc.logic;

/**
 * Hears what the cone calculation detects.
 */
public interface ICCMessageEventListener {

    /**
     * ConeCalculatorLogic passes MAX_WEIGHT_EXCEEDED here, and the calculation goes on afterwards.
     */
    void detectedError(String errorId, String errorMessage);
}
