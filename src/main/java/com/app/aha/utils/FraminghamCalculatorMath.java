package com.app.aha.utils;

/**
 * Framingham point score for the 10-year risk of hard coronary heart disease (myocardial
 * infarction and coronary death), as tabulated for men and women in the NCEP ATP III report.
 * Cholesterol is in mg/dL and systolic blood pressure in mm Hg; the tables cover ages 20 to 79.
 */
public class FraminghamCalculatorMath {

    /** Lower edges of the age bands: 20-34, 35-39, 40-44, ..., 75-79. */
    private static final int[] AGE_EDGES = {35, 40, 45, 50, 55, 60, 65, 70, 75};
    private static final int[] MEN_AGE_POINTS = {-9, -4, 0, 3, 6, 8, 10, 11, 12, 13};
    private static final int[] WOMEN_AGE_POINTS = {-7, -3, 0, 3, 6, 8, 10, 12, 14, 16};

    /**
     * Rows: total cholesterol below 160, 160-199, 200-239, 240-279, 280 and over. Columns: age
     * 20-39, 40-49, 50-59, 60-69, 70-79.
     */
    private static final int[] TC_EDGES = {160, 200, 240, 280};
    private static final int[][] MEN_TC_POINTS = {
            {0, 0, 0, 0, 0},
            {4, 3, 2, 1, 0},
            {7, 5, 3, 1, 0},
            {9, 6, 4, 2, 1},
            {11, 8, 5, 3, 1}};
    private static final int[][] WOMEN_TC_POINTS = {
            {0, 0, 0, 0, 0},
            {4, 3, 2, 1, 1},
            {8, 6, 4, 2, 1},
            {11, 8, 5, 3, 2},
            {13, 10, 7, 4, 2}};

    /** Smoker points by the same age columns; a non-smoker scores 0. */
    private static final int[] MEN_SMOKER_POINTS = {8, 5, 3, 1, 1};
    private static final int[] WOMEN_SMOKER_POINTS = {9, 7, 4, 2, 1};

    /** HDL below 40, 40-49, 50-59, 60 and over; the same for both sexes. */
    private static final int[] HDL_EDGES = {40, 50, 60};
    private static final int[] HDL_POINTS = {2, 1, 0, -1};

    /** Systolic BP below 120, 120-129, 130-139, 140-159, 160 and over. */
    private static final int[] SBP_EDGES = {120, 130, 140, 160};
    private static final int[] MEN_SBP_UNTREATED = {0, 0, 1, 1, 2};
    private static final int[] MEN_SBP_TREATED = {0, 1, 2, 2, 3};
    private static final int[] WOMEN_SBP_UNTREATED = {0, 1, 2, 3, 4};
    private static final int[] WOMEN_SBP_TREATED = {0, 3, 4, 5, 6};

    /**
     * 10-year risk in percent for a point total: the first entry is for the lowest total listed
     * (men 0, women 9), below which the risk is under 1 % (returned as 0), and totals past the
     * last entry (men 17, women 25) are 30 % or more (returned as 30).
     */
    private static final int MEN_FIRST_TOTAL = 0;
    private static final int[] MEN_RISK = {1, 1, 1, 1, 1, 2, 2, 3, 4, 5, 6, 8, 10, 12, 16, 20, 25, 30};
    private static final int WOMEN_FIRST_TOTAL = 9;
    private static final int[] WOMEN_RISK = {1, 1, 1, 1, 2, 2, 3, 4, 5, 6, 8, 11, 14, 17, 22, 27, 30};

    private static final int MIN_AGE = 20;
    private static final int MAX_AGE = 79;

    /**
     * Returns the 10-year risk in percent. An age outside 20-79, which the tables do not cover,
     * throws IllegalArgumentException.
     */
    public static int calculate(boolean isFemale, boolean isSmoker, boolean isBpTreated, int age,
                                int tc, int hdl, int sbp) {
        if (age < MIN_AGE || age > MAX_AGE) {
            throw new IllegalArgumentException("Age must be between " + MIN_AGE + " and " + MAX_AGE);
        }
        // Columns of the cholesterol and smoker tables: 20-39, 40-49, 50-59, 60-69, 70-79.
        int ageColumn = age < 40 ? 0 : (age - 30) / 10;
        int ageBand = band(age, AGE_EDGES);
        int tcBand = band(tc, TC_EDGES);
        int sbpBand = band(sbp, SBP_EDGES);

        int points = HDL_POINTS[band(hdl, HDL_EDGES)];
        if (isFemale) {
            points += WOMEN_AGE_POINTS[ageBand] + WOMEN_TC_POINTS[tcBand][ageColumn]
                    + (isSmoker ? WOMEN_SMOKER_POINTS[ageColumn] : 0)
                    + (isBpTreated ? WOMEN_SBP_TREATED[sbpBand] : WOMEN_SBP_UNTREATED[sbpBand]);
            return risk(points, WOMEN_FIRST_TOTAL, WOMEN_RISK);
        }
        points += MEN_AGE_POINTS[ageBand] + MEN_TC_POINTS[tcBand][ageColumn]
                + (isSmoker ? MEN_SMOKER_POINTS[ageColumn] : 0)
                + (isBpTreated ? MEN_SBP_TREATED[sbpBand] : MEN_SBP_UNTREATED[sbpBand]);
        return risk(points, MEN_FIRST_TOTAL, MEN_RISK);
    }

    private static int risk(int points, int firstTotal, int[] table) {
        if (points < firstTotal) {
            return 0;
        }
        return table[Math.min(points - firstTotal, table.length - 1)];
    }

    /** Index of the band: the number of edges at or below the value. */
    private static int band(int value, int[] edges) {
        int i = 0;
        while (i < edges.length && value >= edges[i]) {
            i++;
        }
        return i;
    }
}
