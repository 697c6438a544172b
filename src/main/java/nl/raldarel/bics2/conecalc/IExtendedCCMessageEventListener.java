package nl.raldarel.bics2.conecalc;

import java.util.EventListener;

import nl.raldarel.bics2.common.web.IContextProvider;
import nl.raldarel.bics2.conecalc.logic.ICCMessageEventListener;

/**
 * API for the Extended Cone Calculation Listener. Adds detectedError to the {@link ICCMessageEventListener}.
 */
public interface IExtendedCCMessageEventListener extends EventListener, IContextProvider, ICCMessageEventListener {

    /**
     * Logs an error.
     * @param errorId Id of the error
     * @param errorMessage Message regarding the error
     */
    void detectedError(String errorId, String errorMessage);
}
