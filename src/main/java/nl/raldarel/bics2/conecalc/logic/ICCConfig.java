package nl.raldarel.bics2.conecalc.logic;

/**
 * The settings of the cone calculation.
 */
public interface ICCConfig {

    /**
     * @return the most kilograms of dangerous goods that one hull may carry.
     */
    long getMaxWeightKg();
}
