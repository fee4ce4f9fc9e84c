/*
 * Mutable JSON shape for one group: its identifiers, several Integer settings, a per-channel
 * Integer list and the two generic parts, with value equality over all ten fields. Some fields
 * have only a setter and some only a getter. So detect_type can be sent but not read back, while
 * can_del, enable_chn_alarm, policy_configs and alarm_out arrive only through deserialization.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A face group as the device describes it; PolicyConfig is the shape of its per-channel policy
 * configurations and AlarmOut that of its alarm outputs (both differ between device kinds).
 */
public class GroupBean<PolicyConfig, AlarmOut> implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("policy")
    private Integer policy;
    /**
     * The id is one of the ten fields compared in equals, so two groups with the same id but any
     * other difference are not equal.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("detect_type")
    private Integer detectType;
    @SerializedName("can_del")
    private Integer canDel;
    /**
     * Integer, not Boolean, so the JSON value must be a number; a true or false here makes Gson
     * throw while reading.
     */
    @SerializedName("enabled")
    private Integer enabled;
    @SerializedName("similarity")
    private Integer similarity;
    @SerializedName("enable_chn_alarm")
    private List<Integer> enableChnAlarm;
    /**
     * The element type comes from the type argument the caller gives Gson. When read through a raw
     * GroupBean, the elements are Gson's generic map objects.
     */
    @SerializedName("policy_configs")
    private List<PolicyConfig> policyConfigs;
    @SerializedName("alarm_out")
    private AlarmOut alarmOut;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPolicy() {
        return policy;
    }

    public void setPolicy(Integer policy) {
        this.policy = policy;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDetectType(Integer detectType) {
        this.detectType = detectType;
    }

    public Integer getCanDel() {
        return canDel;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Integer getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    public List<Integer> getEnableChnAlarm() {
        return enableChnAlarm;
    }

    public List<PolicyConfig> getPolicyConfigs() {
        return policyConfigs;
    }

    public AlarmOut getAlarmOut() {
        return alarmOut;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Type arguments are erased at runtime, so this wildcard cast always succeeds, and
        // instances that differ only in their type arguments still compare field by field.
        GroupBean<?, ?> that = (GroupBean<?, ?>) o;
        return Objects.equals(name, that.name) && Objects.equals(policy, that.policy) && Objects.equals(id, that.id) && Objects.equals(detectType, that.detectType) && Objects.equals(canDel, that.canDel) && Objects.equals(enabled, that.enabled) && Objects.equals(similarity, that.similarity) && Objects.equals(enableChnAlarm, that.enableChnAlarm) && Objects.equals(policyConfigs, that.policyConfigs) && Objects.equals(alarmOut, that.alarmOut);
    }

    @Override
    public int hashCode() {
        // The hash covers mutable fields, so changing one through a setter leaves the instance
        // misplaced in any hash-based collection that holds it.
        return Objects.hash(name, policy, id, detectType, canDel, enabled, similarity, enableChnAlarm, policyConfigs, alarmOut);
    }
}
