// Stands in for Realm's runtime (the generated accessor interface of com.app.aha.data.vo.Strength).
package io.realm;

public interface com_app_aha_data_vo_StrengthRealmProxyInterface {
    String realmGet$recommendationStrength();

    String realmGet$recommendationStrengthColour();

    int realmGet$recommendationStrengthId();

    String realmGet$sortOrder();

    void realmSet$recommendationStrength(String recommendationStrength);

    void realmSet$recommendationStrengthColour(String recommendationStrengthColour);

    void realmSet$recommendationStrengthId(int recommendationStrengthId);

    void realmSet$sortOrder(String sortOrder);
}
