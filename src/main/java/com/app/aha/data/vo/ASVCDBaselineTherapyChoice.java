/*
 * Holds one text value for each way of combining four therapies: starting a statin, starting
 * blood-pressure lowering, stopping smoking and starting aspirin. The fifteen fields cover every
 * non-empty subset of those four: four singles, six pairs, four triples and one all-four, so 2^4 -
 * 1 = 15. Each value starts as an empty string, and the class does no parsing or checking, so an
 * unset choice reads back as empty rather than null.
 */
package com.app.aha.data.vo;

public class ASVCDBaselineTherapyChoice {
    /**
     * The four single-therapy fields; every combined field below joins two or more of these names
     * with underscores, capitalising each part after the first.
     */
    String startStatin = "";
    String startBPlowering = "";
    String stopSmoking = "";
    String startAspirin = "";
    /**
     * The six pairs. Their word order is not uniform, for example startAspirin_StartStatin but
     * startStatin_StartBPlowering, so code that builds or looks up a field name must match each
     * name exactly as written.
     */
    String startAspirin_StartStatin = "";
    String startAspirin_StartBPlowering = "";
    String startStatin_StartBPlowering = "";
    String startStatin_StopSmoking = "";
    String startAspirin_StopSmoking = "";
    String startBPlowering_StopSmoking = "";
    /**
     * The four triples; the order differs again, with startStatin_StartAspirin_StartBPlowering
     * putting statin first but startAspirin_StartStatin_StopSmoking putting aspirin first.
     */
    String startStatin_StartAspirin_StartBPlowering = "";
    String startAspirin_StartBPlowering_StopSmoking = "";
    String startStatin_StartBPlowering_StopSmoking = "";
    String startAspirin_StartStatin_StopSmoking = "";
    /**
     * The all-four case has its own short name instead of a joined one.
     */
    String startAll = "";

    /**
     * There are no annotations, so any mapper that works through bean accessors takes its property
     * names from these getter and setter names; renaming one changes that property's name.
     */
    public String getStartStatin() {
        return startStatin;
    }

    public void setStartStatin(String startStatin) {
        this.startStatin = startStatin;
    }

    public String getStartBPlowering() {
        return startBPlowering;
    }

    public void setStartBPlowering(String startBPlowering) {
        this.startBPlowering = startBPlowering;
    }

    public String getStopSmoking() {
        return stopSmoking;
    }

    public void setStopSmoking(String stopSmoking) {
        this.stopSmoking = stopSmoking;
    }

    public String getStartAspirin() {
        return startAspirin;
    }

    public void setStartAspirin(String startAspirin) {
        this.startAspirin = startAspirin;
    }

    public String getStartAspirin_StartStatin() {
        return startAspirin_StartStatin;
    }

    public void setStartAspirin_StartStatin(String startAspirin_StartStatin) {
        this.startAspirin_StartStatin = startAspirin_StartStatin;
    }

    public String getStartAspirin_StartBPlowering() {
        return startAspirin_StartBPlowering;
    }

    public void setStartAspirin_StartBPlowering(String startAspirin_StartBPlowering) {
        this.startAspirin_StartBPlowering = startAspirin_StartBPlowering;
    }

    public String getStartStatin_StartBPlowering() {
        return startStatin_StartBPlowering;
    }

    public void setStartStatin_StartBPlowering(String startStatin_StartBPlowering) {
        this.startStatin_StartBPlowering = startStatin_StartBPlowering;
    }

    public String getStartStatin_StopSmoking() {
        return startStatin_StopSmoking;
    }

    public void setStartStatin_StopSmoking(String startStatin_StopSmoking) {
        this.startStatin_StopSmoking = startStatin_StopSmoking;
    }

    public String getStartAspirin_StopSmoking() {
        return startAspirin_StopSmoking;
    }

    public void setStartAspirin_StopSmoking(String startAspirin_StopSmoking) {
        this.startAspirin_StopSmoking = startAspirin_StopSmoking;
    }

    public String getStartBPlowering_StopSmoking() {
        return startBPlowering_StopSmoking;
    }

    public void setStartBPlowering_StopSmoking(String startBPlowering_StopSmoking) {
        this.startBPlowering_StopSmoking = startBPlowering_StopSmoking;
    }

    public String getStartStatin_StartAspirin_StartBPlowering() {
        return startStatin_StartAspirin_StartBPlowering;
    }

    public void setStartStatin_StartAspirin_StartBPlowering(String startStatin_StartAspirin_StartBPlowering) {
        this.startStatin_StartAspirin_StartBPlowering = startStatin_StartAspirin_StartBPlowering;
    }

    public String getStartAspirin_StartBPlowering_StopSmoking() {
        return startAspirin_StartBPlowering_StopSmoking;
    }

    public void setStartAspirin_StartBPlowering_StopSmoking(String startAspirin_StartBPlowering_StopSmoking) {
        this.startAspirin_StartBPlowering_StopSmoking = startAspirin_StartBPlowering_StopSmoking;
    }

    public String getStartStatin_StartBPlowering_StopSmoking() {
        return startStatin_StartBPlowering_StopSmoking;
    }

    public void setStartStatin_StartBPlowering_StopSmoking(String startStatin_StartBPlowering_StopSmoking) {
        this.startStatin_StartBPlowering_StopSmoking = startStatin_StartBPlowering_StopSmoking;
    }

    public String getStartAspirin_StartStatin_StopSmoking() {
        return startAspirin_StartStatin_StopSmoking;
    }

    public void setStartAspirin_StartStatin_StopSmoking(String startAspirin_StartStatin_StopSmoking) {
        this.startAspirin_StartStatin_StopSmoking = startAspirin_StartStatin_StopSmoking;
    }

    public String getStartAll() {
        return startAll;
    }

    /**
     * Setters store whatever they are given, including null, which would replace the empty-string
     * default.
     */
    public void setStartAll(String startAll) {
        this.startAll = startAll;
    }
}
