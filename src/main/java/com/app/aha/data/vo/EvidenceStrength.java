/*
 * Realm-stored evidence strength with a label, colour and numeric id; Jackson ignores unknown JSON
 * properties.
 */
package com.app.aha.data.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;

@JsonIgnoreProperties(ignoreUnknown=true)
public class EvidenceStrength extends RealmObject {
    public String evidenceStrength;
    public String evidenceStrengthColour;
    public int evidenceStrengthId;
}
