/*
 * Holds string constants shared across the app: build flavor names, uppercase product keys, the
 * Realm file name and score labels, plus one mutable flag.
 */
package com.app.aha;

/**
 * @usage contains all constants used in the app
 */
public final class Consts {

    public final static String AHA_FLAVOR = "aha";

    public final static String MT_FLAVOR = "mt";

    public final static String CHEST_FLAVOR = "chest";

    public final static String STS_FLAVOR = "sts";

    public final static String INDICO_FLAVOR = "indico";


    public final static String NKF_FLAVOR = "nkf";
    public final static String AOPT_FLAVOR = "aopt";


    public final static String INDICO = "INDICO";

    public final static String AHA = "AHA";

    public final static String STS = "STS";


    /**
     * The constant DB_NAME.
     */
    public static final String DB_NAME = "aha.realm";

    /**
     * Public, static and not final, so any code can switch it at runtime and every reader sees the
     * change.
     */
    public static Boolean SUMMARY_MODE = false;

    public static final String  high_score = "High Score";
    public static final String  low_score = "Low Score";


}
