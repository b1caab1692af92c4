package com.app.aha.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * GRACE (death from admission to 6 months) and Framingham (ATP III hard CHD) against totals added
 * up by hand from the published point tables: the branches the app's screens (CardiacCalculatorsTest)
 * do not take.
 */
public class CalculatorMathTest {

    private static double[] grace(int age, int hr, int sbp, double creatinine, boolean arrest,
                                  boolean enzymes, boolean st, int killip) {
        double[] result = new double[2];
        GraceCalculatorMath.calculate(age, hr, sbp, creatinine, arrest, enzymes, st, killip, result);
        return result;
    }

    @Test
    public void graceAgeBandEdgeAt40() {
        // SBP 150: 17, creatinine 0.7: 4, Killip II 15, arrest 30; age 39: 0 -> 66 (1 %), 40: 18 -> 84 (2 %)
        double[] under = grace(39, 60, 150, 0.7, true, false, false, 2);
        double[] at = grace(40, 60, 150, 0.7, true, false, false, 2);
        assertEquals(66, under[0], 0);
        assertEquals(1, under[1], 0);
        assertEquals(84, at[0], 0);
        assertEquals(2, at[1], 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void graceRejectsKillipOutsideOneToFour() {
        grace(60, 80, 120, 1.0, false, false, false, 5);
    }

    @Test
    public void framinghamManSmokerTreated() {
        // age 45-49: 3, TC 200-239 at 40-49: 5, HDL 40-49: 1, smoker at 40-49: 5, SBP 130-139 treated: 2
        assertEquals(25, FraminghamCalculatorMath.calculate(false, true, true, 45, 220, 45, 135));
    }

    @Test
    public void framinghamWomanAgeBandEdgeAt70() {
        // TC 250, HDL 35: 2, SBP 150 untreated: 3; age 69: 12 + TC 3 = 20 -> 11 %, age 70: 14 + TC 2 = 21 -> 14 %
        assertEquals(11, FraminghamCalculatorMath.calculate(true, false, false, 69, 250, 35, 150));
        assertEquals(14, FraminghamCalculatorMath.calculate(true, false, false, 70, 250, 35, 150));
    }

    @Test
    public void framinghamLowestAndHighestTotals() {
        // man 34: -9, TC under 160: 0, HDL 60+: -1, SBP under 120: 0 = -10 -> under 1 %, shown as 0
        assertEquals(0, FraminghamCalculatorMath.calculate(false, false, false, 34, 150, 60, 110));
        // man 70: 12, TC 280+: 1, HDL under 40: 2, smoker: 1, SBP 160+ treated: 3 = 19 -> 30 % or more
        assertEquals(30, FraminghamCalculatorMath.calculate(false, true, true, 70, 300, 35, 170));
    }

    @Test(expected = IllegalArgumentException.class)
    public void framinghamRejectsAgeOutsideTables() {
        FraminghamCalculatorMath.calculate(false, false, false, 80, 200, 50, 120);
    }
}
