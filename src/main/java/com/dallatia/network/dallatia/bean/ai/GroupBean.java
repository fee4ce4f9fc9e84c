package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GroupBean<PolicyConfig, AlarmOut> implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("policy")
    private Integer policy;
    @SerializedName("id")
    private Long id;
    @SerializedName("detect_type")
    private Integer detectType;
    @SerializedName("can_del")
    private String canDel;
    @SerializedName("enabled")
    private String enabled;
    @SerializedName("similarity")
    private String similarity;
    @SerializedName("enable_chn_alarm")
    private List<Integer> enableChnAlarm;
    @SerializedName("policy_configs")
    private List<PolicyConfig> policyConfigs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPolicy() {
        return policy;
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

    public String getCanDel() {
        return canDel;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getSimilarity() {
        return similarity;
    }

    public List<Integer> getEnableChnAlarm() {
        return enableChnAlarm;
    }

    public List<PolicyConfig> getPolicyConfigs() {
        return policyConfigs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupBean<?, ?> that = (GroupBean<?, ?>) o;
        return Objects.equals(name, that.name) && Objects.equals(policy, that.policy) && Objects.equals(id, that.id) && Objects.equals(detectType, that.detectType) && Objects.equals(canDel, that.canDel) && Objects.equals(enabled, that.enabled) && Objects.equals(similarity, that.similarity) && Objects.equals(enableChnAlarm, that.enableChnAlarm) && Objects.equals(policyConfigs, that.policyConfigs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, policy, id, detectType, canDel, enabled, similarity, enableChnAlarm, policyConfigs);
    }
}
