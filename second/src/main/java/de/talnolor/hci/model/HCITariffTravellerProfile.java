/*
 * Holds one traveller's tariff profile as a Gson-filled bean: an age, a reduction card type, a
 * profile type and an optional disabled type. age and redtnCard start at 0, matching their
 * @DefaultValue strings, so their getters return 0 when the JSON omits them. The two enum fields
 * start null and have @Nullable getters.
 */
package de.talnolor.hci.model;

import androidx.annotation.Nullable;

import g.a.y.c0.DefaultValue;
import g.a.y.c0.Versions;
import com.google.gson.annotations.Expose;

public class HCITariffTravellerProfile {

    /**
     * traveller age
     */
    @Expose
    @DefaultValue("0")
    private Integer age = 0;
    @Expose
    @Versions("IR.1")
    private HCITariffTravellerProfileDisabledType disabledType;
    /**
     * traveller reduction card type
     */
    @Expose
    @DefaultValue("0")
    private Integer redtnCard = 0;
    @Expose
    private HCITariffTravellerProfileType type;

    public Integer getAge() {
        return age;
    }

    @Nullable
    public HCITariffTravellerProfileDisabledType getDisabledType() {
        return disabledType;
    }

    public Integer getRedtnCard() {
        return redtnCard;
    }

    @Nullable
    public HCITariffTravellerProfileType getType() {
        return type;
    }

    public void setAge(Integer value) {
        this.age = value;
    }

    public void setDisabledType(HCITariffTravellerProfileDisabledType value) {
        this.disabledType = value;
    }

    public void setRedtnCard(Integer value) {
        this.redtnCard = value;
    }

    public void setType(HCITariffTravellerProfileType value) {
        this.type = value;
    }

}
