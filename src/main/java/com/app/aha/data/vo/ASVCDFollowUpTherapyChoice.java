/*
 * Groups follow-up figures by therapy combination: each of its fifteen fields holds one
 * ASVCDFollowUpTherapyChoiceParameters, covering the same fifteen non-empty subsets of statin,
 * blood-pressure lowering, stopping smoking and aspirin as ASVCDBaselineTherapyChoice. Every field
 * gets its own parameters object when the instance is built, so a new instance carries fifteen
 * distinct, empty-valued objects and getters never return null until a setter stores null.
 */
package com.app.aha.data.vo;

public class ASVCDFollowUpTherapyChoice {
    /**
     * Single-therapy entries. The stop-smoking field is onStopSmoking, while in the combined names
     * below the same therapy appears as StopSmoking without the On prefix.
     */
    ASVCDFollowUpTherapyChoiceParameters onStatin = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onBPlowering = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onStopSmoking = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onAspirin = new ASVCDFollowUpTherapyChoiceParameters();
    /**
     * The six two-therapy entries; word order varies between them, as in onAspirin_OnStatin versus
     * onStatin_OnBPlowering, so field names must be matched exactly as written.
     */
    ASVCDFollowUpTherapyChoiceParameters onAspirin_OnStatin = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onAspirin_OnBPlowering = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onStatin_OnBPlowering = new ASVCDFollowUpTherapyChoiceParameters();
    /**
     * Here the second part has no prefix: onStatin_StopSmoking, not onStatin_OnStopSmoking, while
     * its baseline counterpart is startStatin_StopSmoking.
     */
    ASVCDFollowUpTherapyChoiceParameters onStatin_StopSmoking = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onAspirin_StopSmoking = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onBPlowering_StopSmoking = new ASVCDFollowUpTherapyChoiceParameters();
    /**
     * The four three-therapy entries, with the same mixed ordering and StopSmoking spelling as the
     * pairs.
     */
    ASVCDFollowUpTherapyChoiceParameters onStatin_OnAspirin_OnBPlowering = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onAspirin_OnBPlowering_StopSmoking = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onStatin_OnBPlowering_StopSmoking = new ASVCDFollowUpTherapyChoiceParameters();
    ASVCDFollowUpTherapyChoiceParameters onAspirin_OnStatin_StopSmoking = new ASVCDFollowUpTherapyChoiceParameters();
    /**
     * onAll stands for all four therapies together and matches startAll in the baseline class.
     */
    ASVCDFollowUpTherapyChoiceParameters onAll = new ASVCDFollowUpTherapyChoiceParameters();

    /**
     * Getters hand back the stored object itself, so changing its values through the returned
     * reference changes this instance.
     */
    public ASVCDFollowUpTherapyChoiceParameters getOnStatin() {
        return onStatin;
    }

    /**
     * Setters store the given reference as is; passing the same parameters object to two setters
     * makes both fields share it and change together.
     */
    public void setOnStatin(ASVCDFollowUpTherapyChoiceParameters onStatin) {
        this.onStatin = onStatin;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnBPlowering() {
        return onBPlowering;
    }

    public void setOnBPlowering(ASVCDFollowUpTherapyChoiceParameters onBPlowering) {
        this.onBPlowering = onBPlowering;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnStopSmoking() {
        return onStopSmoking;
    }

    public void setOnStopSmoking(ASVCDFollowUpTherapyChoiceParameters onStopSmoking) {
        this.onStopSmoking = onStopSmoking;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnAspirin() {
        return onAspirin;
    }

    public void setOnAspirin(ASVCDFollowUpTherapyChoiceParameters onAspirin) {
        this.onAspirin = onAspirin;
    }

    /**
     * Each getter and setter pair maps one field to one bean property with the field's exact name,
     * so mixed-order names carry through to any property names derived from them.
     */
    public ASVCDFollowUpTherapyChoiceParameters getOnAspirin_OnStatin() {
        return onAspirin_OnStatin;
    }

    public void setOnAspirin_OnStatin(ASVCDFollowUpTherapyChoiceParameters onAspirin_OnStatin) {
        this.onAspirin_OnStatin = onAspirin_OnStatin;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnAspirin_OnBPlowering() {
        return onAspirin_OnBPlowering;
    }

    public void setOnAspirin_OnBPlowering(ASVCDFollowUpTherapyChoiceParameters onAspirin_OnBPlowering) {
        this.onAspirin_OnBPlowering = onAspirin_OnBPlowering;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnStatin_OnBPlowering() {
        return onStatin_OnBPlowering;
    }

    public void setOnStatin_OnBPlowering(ASVCDFollowUpTherapyChoiceParameters onStatin_OnBPlowering) {
        this.onStatin_OnBPlowering = onStatin_OnBPlowering;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnStatin_StopSmoking() {
        return onStatin_StopSmoking;
    }

    public void setOnStatin_StopSmoking(ASVCDFollowUpTherapyChoiceParameters onStatin_StopSmoking) {
        this.onStatin_StopSmoking = onStatin_StopSmoking;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnAspirin_StopSmoking() {
        return onAspirin_StopSmoking;
    }

    public void setOnAspirin_StopSmoking(ASVCDFollowUpTherapyChoiceParameters onAspirin_StopSmoking) {
        this.onAspirin_StopSmoking = onAspirin_StopSmoking;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnBPlowering_StopSmoking() {
        return onBPlowering_StopSmoking;
    }

    public void setOnBPlowering_StopSmoking(ASVCDFollowUpTherapyChoiceParameters onBPlowering_StopSmoking) {
        this.onBPlowering_StopSmoking = onBPlowering_StopSmoking;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnStatin_OnAspirin_OnBPlowering() {
        return onStatin_OnAspirin_OnBPlowering;
    }

    public void setOnStatin_OnAspirin_OnBPlowering(ASVCDFollowUpTherapyChoiceParameters onStatin_OnAspirin_OnBPlowering) {
        this.onStatin_OnAspirin_OnBPlowering = onStatin_OnAspirin_OnBPlowering;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnAspirin_OnBPlowering_StopSmoking() {
        return onAspirin_OnBPlowering_StopSmoking;
    }

    public void setOnAspirin_OnBPlowering_StopSmoking(ASVCDFollowUpTherapyChoiceParameters onAspirin_OnBPlowering_StopSmoking) {
        this.onAspirin_OnBPlowering_StopSmoking = onAspirin_OnBPlowering_StopSmoking;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnStatin_OnBPlowering_StopSmoking() {
        return onStatin_OnBPlowering_StopSmoking;
    }

    public void setOnStatin_OnBPlowering_StopSmoking(ASVCDFollowUpTherapyChoiceParameters onStatin_OnBPlowering_StopSmoking) {
        this.onStatin_OnBPlowering_StopSmoking = onStatin_OnBPlowering_StopSmoking;
    }

    public ASVCDFollowUpTherapyChoiceParameters getOnAspirin_OnStatin_StopSmoking() {
        return onAspirin_OnStatin_StopSmoking;
    }

    public void setOnAspirin_OnStatin_StopSmoking(ASVCDFollowUpTherapyChoiceParameters onAspirin_OnStatin_StopSmoking) {
        this.onAspirin_OnStatin_StopSmoking = onAspirin_OnStatin_StopSmoking;
    }

    /**
     * Returns the all-four entry; like the others it is never null unless setOnAll was given null.
     */
    public ASVCDFollowUpTherapyChoiceParameters getOnAll() {
        return onAll;
    }

    /**
     * Replacing onAll does not touch the fourteen other entries; each is stored independently.
     */
    public void setOnAll(ASVCDFollowUpTherapyChoiceParameters onAll) {
        this.onAll = onAll;
    }
}
