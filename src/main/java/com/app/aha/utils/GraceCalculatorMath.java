package com.app.aha.utils;

/**
 * GRACE risk score for death from admission to 6 months (Fox et al., BMJ 2006), with the point
 * tables and the points-to-probability table of the GRACE "ACS Risk Model" calculator of the
 * University of Massachusetts Center for Outcomes Research. Creatinine is in mg/dL.
 */
public class GraceCalculatorMath {

    /**
     * Lower edges of the age bands (years) and their points: below 30, 30-39, ..., 80-89, 90 and
     * over.
     */
    private static final int[] AGE_EDGES = {30, 40, 50, 60, 70, 80, 90};
    private static final int[] AGE_POINTS = {0, 0, 18, 36, 55, 73, 91, 100};

    /** Heart rate (beats/min): below 50, 50-69, 70-89, 90-109, 110-149, 150-199, 200 and over. */
    private static final int[] HR_EDGES = {50, 70, 90, 110, 150, 200};
    private static final int[] HR_POINTS = {0, 0, 5, 10, 17, 26, 34};

    /** Systolic BP (mm Hg): below 80, 80-99, 100-119, 120-139, 140-159, 160-199, 200 and over. */
    private static final int[] SBP_EDGES = {80, 100, 120, 140, 160, 200};
    private static final int[] SBP_POINTS = {40, 37, 30, 23, 17, 7, 0};

    /** Creatinine (mg/dL): 0-0.39, 0.40-0.79, 0.80-1.19, 1.20-1.59, 1.60-1.99, 2.00-3.99, 4 and over. */
    private static final double[] CREATININE_EDGES = {0.4, 0.8, 1.2, 1.6, 2.0, 4.0};
    private static final int[] CREATININE_POINTS = {1, 4, 7, 10, 13, 21, 28};

    /** Killip class I (no CHF), II (rales and/or JVD), III (pulmonary edema), IV (cardiogenic shock). */
    private static final int[] KILLIP_POINTS = {0, 15, 29, 44};

    private static final int CARDIAC_ARREST_POINTS = 30;
    private static final int ST_DEVIATION_POINTS = 17;
    private static final int ELEVATED_ENZYMES_POINTS = 13;

    /**
     * A total below MORTALITY_LIMITS[i] gives MORTALITY_PERCENT[i]; a total at or above the last
     * limit gives the last percent.
     */
    private static final int[] MORTALITY_LIMITS = {6, 27, 39, 48, 55, 76, 88, 97, 104, 110, 115, 119,
            123, 126, 129, 132, 134, 137, 139, 141, 143, 145, 147, 149, 150, 152, 153, 155, 156, 158,
            159, 160, 162, 163, 174, 183, 191, 200, 208, 219};
    private static final double[] MORTALITY_PERCENT = {0.1, 0.2, 0.4, 0.6, 0.8, 1, 2, 3, 4, 5, 6, 7,
            8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
            26, 27, 28, 29, 30, 40, 50, 60, 70, 80, 90};

    /**
     * Fills result[0] with the points and result[1] with the mortality in percent. killip is the
     * class 1 to 4; any other value throws IllegalArgumentException.
     */
    public static void calculate(int age, int hr, int sbp, double creatinine, boolean arrest,
                                 boolean enzymes, boolean stDeviation, int killip, double[] result) {
        if (killip < 1 || killip > KILLIP_POINTS.length) {
            throw new IllegalArgumentException("Killip class must be 1 to 4");
        }
        int points = AGE_POINTS[band(age, AGE_EDGES)]
                + HR_POINTS[band(hr, HR_EDGES)]
                + SBP_POINTS[band(sbp, SBP_EDGES)]
                + CREATININE_POINTS[band(creatinine, CREATININE_EDGES)]
                + KILLIP_POINTS[killip - 1]
                + (arrest ? CARDIAC_ARREST_POINTS : 0)
                + (stDeviation ? ST_DEVIATION_POINTS : 0)
                + (enzymes ? ELEVATED_ENZYMES_POINTS : 0);

        result[0] = points;
        result[1] = MORTALITY_PERCENT[band(points, MORTALITY_LIMITS)];
    }

    /** Index of the band: the number of edges at or below the value. */
    private static int band(double value, int[] edges) {
        int i = 0;
        while (i < edges.length && value >= edges[i]) {
            i++;
        }
        return i;
    }

    private static int band(double value, double[] edges) {
        int i = 0;
        while (i < edges.length && value >= edges[i]) {
            i++;
        }
        return i;
    }
}
