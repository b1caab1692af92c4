/*
 * Stands in for the calculator endpoints of the two remote services: the ASCVD risk calls of the
 * guideline API (RiskCalculatorManager/GetBaselineRiskResult and GetFollowUpRiskResult, Jackson
 * names of data/remote/posts and data/vo) and the kidney calculator API (Calculators/GFRCalculator,
 * Gson names of GFRPost and GFRModel). Each answer is computed from the request.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Only static methods: baseline and followUp turn a Patient's Pooled Cohort risk into a risk for
 * each therapy combination through combinedRrr, and gfr computes up to four eGFR values and hands
 * them to staging. The private helpers read absent or malformed fields as "", an empty object or
 * null rather than throwing.
 */
final class Calculators {

    // Relative risk reductions applied for each therapy (fractions of the 10-year ASCVD risk).
    /** Moderate-intensity statin, or intensifying to high intensity: about 25 % (CTT meta-analyses). */
    static final double STATIN_RRR = 0.25;
    /** BP-lowering drug, about 10 mm Hg systolic: about 20 % (Ettehad et al., Lancet 2016). */
    static final double BP_LOWERING_RRR = 0.20;
    /** Stopping smoking, full effect after 2 years without smoking; less time gives a share of it. */
    static final double STOP_SMOKING_RRR = 0.15;
    /**
     * Months without smoking at which the stop-smoking reduction is at its full STOP_SMOKING_RRR;
     * followUp scales it down before that, so 6 months gives 6/24 = 0.25 of 0.15, about 0.0375.
     */
    static final double STOP_SMOKING_FULL_MONTHS = 24;
    /** Aspirin in primary prevention: about 10 % (ATT Collaboration, Lancet 2009). */
    static final double ASPIRIN_RRR = 0.10;
    /** BP lowering is offered to a treated patient or one at or over this systolic value (stage 1). */
    static final double HYPERTENSION_SBP = 130;

    /**
     * Written instead of a number for a combination that contains a therapy not applying to the
     * patient.
     */
    static final String NA = "NA";
    /**
     * Bit value 1 << t stands for index t of the rrr arrays built in baseline and followUp (statin
     * 0, BP 1, smoking 2, aspirin 3); combinedRrr relies on this pairing.
     */
    private static final int STATIN = 1, BP = 2, SMOKING = 4, ASPIRIN = 8;
    /**
     * Every non-empty subset of the four therapies, 15 being all of them; each position pairs with
     * the same position in BASELINE_KEYS and FOLLOW_UP_KEYS, so reordering one array requires
     * reordering the others.
     */
    private static final int[] COMBINATIONS = {STATIN, BP, SMOKING, ASPIRIN, ASPIRIN | STATIN, ASPIRIN | BP,
            STATIN | BP, STATIN | SMOKING, ASPIRIN | SMOKING, BP | SMOKING, STATIN | ASPIRIN | BP,
            ASPIRIN | BP | SMOKING, STATIN | BP | SMOKING, ASPIRIN | STATIN | SMOKING, 15};
    /** Keys of ASVCDBaselineTherapyChoice, in the order of COMBINATIONS. */
    private static final String[] BASELINE_KEYS = {"startStatin", "startBPlowering", "stopSmoking",
            "startAspirin", "startAspirin_StartStatin", "startAspirin_StartBPlowering",
            "startStatin_StartBPlowering", "startStatin_StopSmoking", "startAspirin_StopSmoking",
            "startBPlowering_StopSmoking", "startStatin_StartAspirin_StartBPlowering",
            "startAspirin_StartBPlowering_StopSmoking", "startStatin_StartBPlowering_StopSmoking",
            "startAspirin_StartStatin_StopSmoking", "startAll"};
    /** Keys of ASVCDFollowUpTherapyChoice, in the order of COMBINATIONS. */
    private static final String[] FOLLOW_UP_KEYS = {"onStatin", "onBPlowering", "onStopSmoking",
            "onAspirin", "onAspirin_OnStatin", "onAspirin_OnBPlowering", "onStatin_OnBPlowering",
            "onStatin_StopSmoking", "onAspirin_StopSmoking", "onBPlowering_StopSmoking",
            "onStatin_OnAspirin_OnBPlowering", "onAspirin_OnBPlowering_StopSmoking",
            "onStatin_OnBPlowering_StopSmoking", "onAspirin_OnStatin_StopSmoking", "onAll"};

    private Calculators() {
    }

    /** POST RiskCalculatorManager/GetBaselineRiskResult: ASVCDBaselinePost in, ASVCDBaselineResult out. */
    static JsonElement baseline(JsonObject body) {
        Patient p;
        // A value out of range makes Patient throw, and its message is returned as an Error reply
        // instead of a risk.
        try {
            p = new Patient(body);
        } catch (IllegalArgumentException e) {
            return error(e.getMessage());
        }
        double risk = p.pooledCohortRisk();
        // -1 marks a therapy that does not apply: BP lowering only for a hypertensive patient and
        // stopping smoking only for a smoker, while statin and aspirin always apply at baseline.
        double[] rrr = {STATIN_RRR, p.hypertensive() ? BP_LOWERING_RRR : -1,
                p.smoker ? STOP_SMOKING_RRR : -1, ASPIRIN_RRR};

        JsonObject choices = new JsonObject();
        for (int i = 0; i < COMBINATIONS.length; i++) {
            double combined = combinedRrr(COMBINATIONS[i], rrr);
            // The risk left after the combined reduction, e.g. risk 10.0 with statin and BP
            // lowering gives 10 x 0.75 x 0.80 = 6.0, or NA when one member of the mask is -1.
            choices.addProperty(BASELINE_KEYS[i], combined < 0 ? NA : format(risk * (1 - combined)));
        }
        JsonObject o = success();
        o.addProperty("baselineRisk", format(risk));
        o.add("therapyChoice", choices);
        return o;
    }

    /**
     * POST RiskCalculatorManager/GetFollowUpRiskResult: ASVCDFollowUpPost in, ASVCDFollowUpResult out.
     * A therapy counts when the follow-up set is on it (statin, BP drug, aspirin), or for stopping
     * smoking when the baseline smoker has quit for some months (its share grows to 2 years).
     */
    static JsonElement followUp(JsonObject body) {
        Patient base;
        Patient now;
        try {
            // A missing parameter set reads as an empty object, so its age check fails first and
            // that message becomes the Error reply; the baseline set is checked before the
            // follow-up one.
            base = new Patient(object(body, "BaselineParameters"));
            now = new Patient(object(body, "FollowupParameters"));
        } catch (IllegalArgumentException e) {
            return error(e.getMessage());
        }
        double baselineRisk = base.pooledCohortRisk();
        double nothingDone = now.pooledCohortRisk();
        // Capped at 24 months, so 36 months gives 1; 0 months gives 0, which then marks stopping
        // smoking as not applying.
        double quitShare = Math.min(now.monthsSinceQuitting, STOP_SMOKING_FULL_MONTHS) / STOP_SMOKING_FULL_MONTHS;
        // Unlike baseline, a therapy applies only if the follow-up set reports it, and stopping
        // smoking also needs the baseline patient to have been a smoker.
        double[] rrr = {now.statin ? STATIN_RRR : -1, now.bpTreated ? BP_LOWERING_RRR : -1,
                base.smoker && quitShare > 0 ? STOP_SMOKING_RRR * quitShare : -1, now.aspirin ? ASPIRIN_RRR : -1};

        JsonObject choices = new JsonObject();
        for (int i = 0; i < COMBINATIONS.length; i++) {
            double combined = combinedRrr(COMBINATIONS[i], rrr);
            JsonObject row = new JsonObject();
            // expected average absolute reduction from the baseline risk, relative reduction, and
            // the absolute reduction from baseline to the follow-up risk with these therapies
            row.addProperty("expectedAverage", combined < 0 ? NA : format(baselineRisk * combined));
            row.addProperty("relativeRiskfollowup", combined < 0 ? NA : format(combined * 100));
            // Baseline 10, nothing-done 12 and combined 0.4 give 10 - 12 x 0.6 = 2.8.
            row.addProperty("actualRelativeRisk", combined < 0 ? NA
                    : format(baselineRisk - nothingDone * (1 - combined)));
            choices.add(FOLLOW_UP_KEYS[i], row);
        }
        // Applies all therapies that apply at once, skipping the -1 entries, so with none it stays
        // equal to nothingDone.
        double composite = nothingDone;
        for (double r : rrr) {
            if (r > 0) composite *= 1 - r;
        }
        JsonObject o = success();
        o.addProperty("baselineRisk", format(baselineRisk));
        o.addProperty("followupRiskNothingDone", format(nothingDone));
        o.addProperty("compositeASCVDRisk", format(composite));
        o.add("followupResult", choices);
        return o;
    }

    /** Combined relative reduction of the therapies in mask, or -1 if one of them does not apply. */
    private static double combinedRrr(int mask, double[] rrr) {
        // Multiplies what each therapy leaves of the risk: 0.25 and 0.20 leave 0.75 x 0.80 = 0.6,
        // a combined 0.4, which is less than their 0.45 sum.
        double remaining = 1;
        for (int t = 0; t < rrr.length; t++) {
            if ((mask & (1 << t)) == 0) continue;
            // One inapplicable therapy makes the whole combination NA.
            if (rrr[t] < 0) return -1;
            remaining *= 1 - rrr[t];
        }
        return 1 - remaining;
    }

    /** The ASCVD inputs under the names ASVCDBaselinePost and ASVCDData carry. */
    static final class Patient {
        /**
         * The flags are true only for the text true in any letter case, so a missing or other
         * value reads as false.
         */
        final boolean female, black, statin, bpTreated, diabetes, smoker, aspirin;
        final double age, totalCholesterol, hdl, sbp, monthsSinceQuitting;

        Patient(JsonObject o) {
            // Anything but M after trimming, including a missing Gender, counts as female.
            female = !"M".equals(string(o, "Gender"));
            // Any race other than African American uses the white equations.
            black = "AA".equals(string(o, "Race"));
            // Each number must parse and lie within its inclusive range; the checks run in this
            // order, so the first failing field's message is the one reported.
            age = number(o, "age", "Age", 40, 79);
            totalCholesterol = number(o, "TotalCholestrol", "Total cholesterol", 130, 320);
            hdl = number(o, "HDLCholestrol", "HDL cholesterol", 20, 100);
            sbp = number(o, "SystolicBloodPressure", "Systolic blood pressure", 90, 200);
            statin = flag(o, "TreatmentwithStatin");
            bpTreated = flag(o, "TreatmentforHypertension");
            diabetes = flag(o, "HistoryofDiabetes");
            smoker = flag(o, "CurrentSmoker");
            aspirin = flag(o, "AspirinTherapy");
            Double months = parse(string(o, "MonthsOfSmoking"));
            // Missing, non-numeric or negative months read as 0, which gives no stop-smoking
            // reduction in followUp.
            monthsSinceQuitting = months == null || months < 0 ? 0 : months;
        }

        boolean hypertensive() {
            // A treated patient counts as hypertensive whatever the measured systolic value.
            return bpTreated || sbp >= HYPERTENSION_SBP;
        }

        /** 10-year ASCVD risk in percent by the Pooled Cohort Equations (Goff et al., 2013). */
        double pooledCohortRisk() {
            double lnAge = Math.log(age), lnTc = Math.log(totalCholesterol), lnHdl = Math.log(hdl);
            double lnSbp = Math.log(sbp);
            // ln SBP enters exactly one of the treated and untreated terms, and the other is 0.
            double treated = bpTreated ? lnSbp : 0, untreated = bpTreated ? 0 : lnSbp;
            double s = smoker ? 1 : 0, d = diabetes ? 1 : 0;
            double sum, baselineSurvival, mean;
            if (female && !black) {
                sum = -29.799 * lnAge + 4.884 * lnAge * lnAge + 13.540 * lnTc - 3.114 * lnAge * lnTc
                        - 13.578 * lnHdl + 3.149 * lnAge * lnHdl + 2.019 * treated + 1.957 * untreated
                        + 7.574 * s - 1.665 * lnAge * s + 0.661 * d;
                baselineSurvival = 0.9665;
                mean = -29.18;
            } else if (female) {
                sum = 17.114 * lnAge + 0.940 * lnTc - 18.920 * lnHdl + 4.475 * lnAge * lnHdl
                        + 29.291 * treated - 6.432 * lnAge * treated + 27.820 * untreated
                        - 6.087 * lnAge * untreated + 0.691 * s + 0.874 * d;
                baselineSurvival = 0.9533;
                mean = 86.61;
            } else if (!black) {
                sum = 12.344 * lnAge + 11.853 * lnTc - 2.664 * lnAge * lnTc - 7.990 * lnHdl
                        + 1.769 * lnAge * lnHdl + 1.797 * treated + 1.764 * untreated + 7.837 * s
                        - 1.795 * lnAge * s + 0.658 * d;
                baselineSurvival = 0.9144;
                mean = 61.18;
            } else {
                sum = 2.469 * lnAge + 0.302 * lnTc - 0.307 * lnHdl + 1.916 * treated + 1.809 * untreated
                        + 0.549 * s + 0.645 * d;
                baselineSurvival = 0.8954;
                mean = 19.54;
            }
            // Risk = 1 - S0^exp(sum - mean) in percent; when sum equals the mean, a man on the
            // white equations gets 100 x (1 - 0.9144) = 8.56.
            return 100 * (1 - Math.pow(baselineSurvival, Math.exp(sum - mean)));
        }

        private static double number(JsonObject o, String key, String label, double min, double max) {
            Double v = parse(string(o, key));
            // null covers empty, non-numeric, NaN and infinite text; e.g. age 85 gives "Age must
            // be between 40 and 79."
            if (v == null || v < min || v > max) {
                throw new IllegalArgumentException(label + " must be between "
                        + format0(min) + " and " + format0(max) + ".");
            }
            return v;
        }

        private static boolean flag(JsonObject o, String key) {
            return Boolean.parseBoolean(string(o, key));
        }
    }

    /** POST Calculators/GFRCalculator: GFRPost in, GFRModel out. */
    static JsonElement gfr(JsonObject body) {
        // Missing parameter objects read as empty, so nothing in gfr throws; without numbers every
        // equation is left out.
        JsonObject in = object(body, "gfrCalculationParameters");
        JsonObject ckd = object(body, "ckdCalculationParameters");

        boolean female = "female".equalsIgnoreCase(string(in, "gender"));
        boolean black = "black".equalsIgnoreCase(string(in, "race"));
        Double age = parse(string(in, "age"));
        Double creatinine = parse(string(in, "serumCreatinine"));
        // A unit containing mol is taken as µmol/L and converted to mg/dL, so 88.4 becomes 1.0.
        if (creatinine != null && string(in, "serumCreatinineUnit").toLowerCase(Locale.US).contains("mol")) {
            creatinine = creatinine / 88.4;
        }
        Double cystatin = parse(string(in, "serumCystatinC"));
        // No equation runs without an age or under 18, and each marker must be positive to be
        // used.
        boolean haveAge = age != null && age >= 18;
        boolean haveCr = haveAge && creatinine != null && creatinine > 0;
        boolean haveCys = haveAge && cystatin != null && cystatin > 0;

        // Slots follow keys below and the names in staging: 0 creatinine 2021, 1
        // creatinine-cystatin 2021, 2 cystatin 2012, 3 MDRD; null means no value.
        Double[] egfr = new Double[4];
        if (haveCr) {
            egfr[0] = ckdEpiCreatinine2021(creatinine, age, female);
            // Only MDRD uses race, and it takes standardized assays only when the field says Yes.
            egfr[3] = mdrd(creatinine, age, female, black, "Yes".equalsIgnoreCase(string(in, "standardizedAssays")));
        }
        if (haveCys) egfr[2] = ckdEpiCystatin2012(cystatin, age, female);
        if (haveCr && haveCys) egfr[1] = ckdEpiCreatinineCystatin2021(creatinine, cystatin, age, female);

        // 0 keeps the normalized values; the removal is ignored when duBoisBsa finds no usable
        // weight and height.
        double bsa = "Yes".equalsIgnoreCase(string(in, "removeBodySurfaceAdjustment")) ? duBoisBsa(in) : 0;
        String unit = bsa > 0 ? "mL/min" : "mL/min/1.73 m<sup>2</sup>";
        String[] keys = {"ckdepiCreatinineEquation2021", "ckdepiCreatinineCystatinEquation2021",
                "ckdepiCystatinCEquation2012", "mdrdStudyEquation"};
        JsonObject o = success();
        for (int i = 0; i < keys.length; i++) {
            // "" reads as "N/A" in GFRModel
            o.addProperty(keys[i], egfr[i] == null ? ""
                    : Math.round(bsa > 0 ? egfr[i] * bsa / 1.73 : egfr[i]) + " " + unit);
        }
        o.addProperty("adjustmentInfo", bsa > 0
                ? String.format(Locale.US, "Body surface adjustment removed: eGFR x %.2f m2 (Du Bois) / 1.73 m2.", bsa)
                : "eGFR normalized to 1.73 m2 body surface area.");
        // A missing or empty ckdCalculationParameters leaves out every staging field.
        if (!ckd.entrySet().isEmpty()) staging(o, ckd, egfr);
        return o;
    }

    /**
     * Creatinine in mg/dL with no race term; at creatinine 0.9 a 50-year-old man gets 142 x
     * 0.9938^50, about 104.
     */
    static double ckdEpiCreatinine2021(double scr, double age, boolean female) {
        double k = female ? 0.7 : 0.9, a = female ? -0.241 : -0.302;
        return 142 * Math.pow(Math.min(scr / k, 1), a) * Math.pow(Math.max(scr / k, 1), -1.200)
                * Math.pow(0.9938, age) * (female ? 1.012 : 1);
    }

    static double ckdEpiCreatinineCystatin2021(double scr, double scys, double age, boolean female) {
        double k = female ? 0.7 : 0.9, a = female ? -0.219 : -0.144;
        return 135 * Math.pow(Math.min(scr / k, 1), a) * Math.pow(Math.max(scr / k, 1), -0.544)
                * Math.pow(Math.min(scys / 0.8, 1), -0.323) * Math.pow(Math.max(scys / 0.8, 1), -0.778)
                * Math.pow(0.9961, age) * (female ? 0.963 : 1);
    }

    static double ckdEpiCystatin2012(double scys, double age, boolean female) {
        return 133 * Math.pow(Math.min(scys / 0.8, 1), -0.499) * Math.pow(Math.max(scys / 0.8, 1), -1.328)
                * Math.pow(0.996, age) * (female ? 0.932 : 1);
    }

    /** MDRD Study equation: 175 for IDMS-standardized creatinine, 186 otherwise. */
    static double mdrd(double scr, double age, boolean female, boolean black, boolean standardized) {
        // Creatinine must be positive, as gfr ensures, because 0 raised to a negative power is
        // infinite.
        return (standardized ? 175 : 186) * Math.pow(scr, -1.154) * Math.pow(age, -0.203)
                * (female ? 0.742 : 1) * (black ? 1.212 : 1);
    }

    /** Du Bois body surface area in m2 from weight (kg or lb) and height (cm or in); 0 if missing. */
    static double duBoisBsa(JsonObject in) {
        Double w = parse(string(in, "weight"));
        Double h = parse(string(in, "height"));
        // Missing, unparsable, zero or negative weight or height returns 0, which gfr treats as no
        // adjustment.
        if (w == null || h == null || w <= 0 || h <= 0) return 0;
        // Units starting with lb or in are converted, and any other unit is read as kg or cm; 70
        // kg and 170 cm give about 1.81 m2.
        if (string(in, "weightUnit").toLowerCase(Locale.US).startsWith("lb")) w *= 0.45359237;
        if (string(in, "heightUnit").toLowerCase(Locale.US).startsWith("in")) h *= 2.54;
        return 0.007184 * Math.pow(w, 0.425) * Math.pow(h, 0.725);
    }

    /**
     * KDIGO 2012 staging from the chosen equation (mL/min/1.73 m2, as rounded for display) and the
     * albumin-to-creatinine category ("30g": under 30 mg/g, "300g": 30-300, otherwise over 300).
     */
    static void staging(JsonObject o, JsonObject ckd, Double[] egfr) {
        String equation = string(ckd, "gfrEquation").toLowerCase(Locale.US);
        // mdrd wins over cystatin, cystatin together with creatinine picks the combined equation,
        // and anything else, even empty, picks creatinine 2021.
        int chosen = equation.contains("mdrd") ? 3
                : equation.contains("cystatin") ? (equation.contains("creatinine") ? 1 : 2) : 0;
        String[] names = {"CKD-EPI creatinine 2021", "CKD-EPI creatinine-cystatin C 2021",
                "CKD-EPI cystatin C 2012", "MDRD Study"};
        String acr = string(ckd, "albuminToCreatinineRatio");
        // Only the exact codes 30g and 300g give A1 and A2; any other or missing value counts as
        // A3.
        int a = "30g".equals(acr) ? 0 : "300g".equals(acr) ? 1 : 2;
        String[] acrText = {"A1 (normal to mildly increased, under 30 mg/g)",
                "A2 (moderately increased, 30-300 mg/g)", "A3 (severely increased, over 300 mg/g)"};
        o.addProperty("acrCategory", acrText[a]);
        // The chosen equation can lack a value even when others were computed, e.g. a cystatin
        // equation without a cystatin input.
        if (egfr[chosen] == null) {
            for (String k : new String[]{"gfrCategory", "ckdClassification", "riskOfProgression",
                    "patientShouldBeMonitoredAtLeast", "referralToANephrologistIs"}) {
                o.addProperty(k, "N/A");
            }
            o.addProperty("ckdInfo", "The " + names[chosen] + " equation has no value for these inputs.");
            return;
        }
        // Stages on the displayed rounded value, so 59.6 becomes 60 and falls in G2, not G3a.
        long value = Math.round(egfr[chosen]);
        int g = value >= 90 ? 0 : value >= 60 ? 1 : value >= 45 ? 2 : value >= 30 ? 3 : value >= 15 ? 4 : 5;
        String[] gNames = {"G1", "G2", "G3a", "G3b", "G4", "G5"};
        String[] gText = {"normal or high", "mildly decreased", "mildly to moderately decreased",
                "moderately to severely decreased", "severely decreased", "kidney failure"};
        // KDIGO 2012 heat map (0 low, 1 moderately increased, 2 high, 3 very high) and monitoring
        // (times per year; 4 means 4 or more), rows G1-G5, columns A1-A3.
        int[][] risk = {{0, 1, 2}, {0, 1, 2}, {1, 2, 3}, {2, 3, 3}, {3, 3, 3}, {3, 3, 3}};
        int[][] visits = {{1, 1, 2}, {1, 1, 2}, {1, 2, 3}, {2, 3, 3}, {3, 3, 4}, {4, 4, 4}};
        String[] riskText = {"Low risk", "Moderately increased risk", "High risk", "Very high risk"};
        // G3a or lower GFR, or albuminuria of A2 or more, counts as CKD; otherwise the monitoring
        // text is only conditional.
        boolean ckdPresent = g >= 2 || a >= 1;
        int n = visits[g][a];

        o.addProperty("gfrCategory", gNames[g] + " (" + gText[g] + ")");
        o.addProperty("ckdClassification", ckdPresent ? "CKD " + gNames[g] + " A" + (a + 1)
                : "No CKD unless other markers of kidney damage are present");
        o.addProperty("riskOfProgression", riskText[risk[g][a]]);
        o.addProperty("patientShouldBeMonitoredAtLeast", (n == 4 ? "4 or more times" : n == 1 ? "1 time" : n + " times")
                + " per year" + (ckdPresent ? "" : " (if CKD)"));
        // KDIGO 2012 recommendation 5.1.1: refer at GFR under 30 or ACR of 300 mg/g or more.
        o.addProperty("referralToANephrologistIs", g >= 4 || a == 2 ? "Yes" : "No");
        // Each acrText entry starts with its category code, so its first two characters give A1,
        // A2 or A3.
        o.addProperty("ckdInfo", "Staged with the " + names[chosen] + " eGFR of " + value
                + " mL/min/1.73 m2 and albuminuria " + acrText[a].substring(0, 2) + ". CKD is kidney damage or"
                + " GFR under 60 mL/min/1.73 m2 for more than 3 months (KDIGO 2012).");
    }

    /**
     * The shape every reply shares, where an empty message marks success.
     */
    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Success");
        o.addProperty("message", "");
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "Error");
        o.addProperty("message", message);
        return o;
    }

    /**
     * Anything but a JSON object, including null, reads as an empty object, so lookups on it give
     * empty strings.
     */
    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Missing keys, JSON null, arrays and objects all read as ""; primitives are trimmed.
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    private static Double parse(String text) {
        try {
            double v = Double.parseDouble(text);
            // NaN and infinities parse as doubles but are treated as unusable, like unparsable
            // text.
            return Double.isNaN(v) || Double.isInfinite(v) ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(double v) {
        // Locale.US keeps a dot as the decimal point whatever the default locale.
        return String.format(Locale.US, "%.1f", v);
    }

    private static String format0(double v) {
        return String.format(Locale.US, "%.0f", v);
    }
}
