/*
 * Mutable record of one face entry, used as the list element by the add, compare, extra and
 * get-by-id beans. It holds an image string, a Long id, a feature string with its ft_version, a
 * name, a group id, a list of channel numbers under "enable_chn_alarm", and a set of descriptive
 * strings and integers. Every field has a getter and a setter, and all eighteen fields count in
 * equals and hashCode, so two entries are equal only when every field matches.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FaceInfoBean implements Serializable {
    /**
     * Held as a String in whatever form the JSON carries; it counts in equality, so comparing two
     * entries that carry images compares the full strings.
     */
    @SerializedName("image1")
    private String image1;
    /**
     * Boxed Long so an entry can be built without an id; a null id matches only another null id in
     * equals.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("feature")
    private String feature;
    @SerializedName("ft_version")
    private String ftVersion;
    @SerializedName("name")
    private String name;
    @SerializedName("grp_id")
    private Long grpId;
    /**
     * Order counts: Objects.equals on lists compares element by element, so [1, 2] and [2, 1] make
     * two entries unequal.
     */
    @SerializedName("enable_chn_alarm")
    private List<Integer> enableChnAlarm;
    /**
     * Boxed Integer that is null when unset; unboxing a null getSex() into an int throws
     * NullPointerException, and the same holds for age.
     */
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("country")
    private String country;
    @SerializedName("age")
    private Integer age;
    @SerializedName("nation")
    private String nation;
    @SerializedName("native_place")
    private String nativePlace;
    @SerializedName("id_code")
    private String idCode;
    @SerializedName("job")
    private String job;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("domicile")
    private String domicile;
    @SerializedName("remark")
    private String remark;

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFtVersion() {
        return ftVersion;
    }

    public void setFtVersion(String ftVersion) {
        this.ftVersion = ftVersion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getGrpId() {
        return grpId;
    }

    public void setGrpId(Long grpId) {
        this.grpId = grpId;
    }

    public List<Integer> getEnableChnAlarm() {
        return enableChnAlarm;
    }

    /**
     * Stores the caller's list reference, so later changes to that list alter this entry's
     * equality and hash; change it only before the entry is used as a map key or set member.
     */
    public void setEnableChnAlarm(List<Integer> enableChnAlarm) {
        this.enableChnAlarm = enableChnAlarm;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * All eighteen fields count, including image1 and feature, so an entry fetched with its image
     * and one fetched without it are unequal even when they share the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaceInfoBean that = (FaceInfoBean) o;
        return Objects.equals(image1, that.image1) && Objects.equals(id, that.id) && Objects.equals(feature, that.feature) && Objects.equals(ftVersion, that.ftVersion) && Objects.equals(name, that.name) && Objects.equals(grpId, that.grpId) && Objects.equals(enableChnAlarm, that.enableChnAlarm) && Objects.equals(sex, that.sex) && Objects.equals(country, that.country) && Objects.equals(age, that.age) && Objects.equals(nation, that.nation) && Objects.equals(nativePlace, that.nativePlace) && Objects.equals(idCode, that.idCode) && Objects.equals(job, that.job) && Objects.equals(phone, that.phone) && Objects.equals(email, that.email) && Objects.equals(domicile, that.domicile) && Objects.equals(remark, that.remark);
    }

    /**
     * Must list the same fields as equals; adding a field to one and not the other breaks
     * hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(image1, id, feature, ftVersion, name, grpId, enableChnAlarm, sex, country, age, nation, nativePlace, idCode, job, phone, email, domicile, remark);
    }
}
