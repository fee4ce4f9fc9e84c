/*
 * Holds the Android application IDs of the branded builds as string constants, one per brand, so
 * other code can compare against a named constant instead of repeating the literal. Every field in
 * an interface is implicitly public static final, and each one here is set from a literal. That
 * makes them compile-time constants that javac copies into the classes using them, so a changed
 * value only reaches those classes once they are recompiled too.
 */
package com.dallatia.camviewplus.utils.brand;

/**
 * Has no methods, only constants, and no two values are equal, so an equality check against one of
 * them never matches another.
 */
public interface AppPackageNames {
    /**
     * This name appears in two layouts: here the brand segment comes first, while
     * cdoublesproAltPackage puts the client segment first. They are different strings, so a check
     * against one does not match the other.
     */
    String cdoublesproPackage = "com.cdoublespro.client";
    String enivesPackage = "com.client.enives";
    String taiwanbossPackage = "com.client.taiwanboss";
    String eneoInsightMobilePackage = "com.client.eneoinsightmobile";
    String seragePackage = "com.gtec.serage";
    String tecomviewPackage = "com.client.tecomview";
    String facinaPackage = "com.challenger.facina";
    String dynolivePackage = "com.dynosecurity.dynolive";
    String infiviewcamPackage = "com.client.infiviewcam";
    String unitedSecurityAltePackage = "com.unitedsecurity.alte";
    String hiviewhdPackage = "com.dallatia.hiviewhd";
    String hdvisionPackage = "com.hdvision.client";
    String espipviewPackage = "com.espipview.client";
    String espviewPackage = "com.client.espview";
    String digitusRecorderPackage = "com.client.digitusrecorder";
    String provuePackage = "com.provue.client";
    String hstviewerPackage = "com.hstviewer.client";
    String vcViewProPackage = "com.vc.viewpro";
    String qrviewPackage = "com.client.qrview";
    String avyconSpxMobilePackage = "com.avycon.spxmobile";
    String wtwView10Package = "com.client.wtw.view10";
    String gwcamviewPackage = "com.gwcamview.client";
    String qseePackage = "com.dallatia.qsee";
    /**
     * Contains upper-case letters, and package names and String.equals are case-sensitive, so this
     * only matches when written exactly this way.
     */
    String kguardViewProPackage = "com.kguard.KViewPro";
    String optimusviewPackage = "com.optimusview.client";
    String cdmsMobilePackage = "com.cdmsmobile.client";
    String hdproPackage = "com.hdpro.client";
    String impulsePackage = "com.client.impulse";
    String pandaPackage = "com.panda.client";
    String rxcamviewPackage = "com.client.rxcamview";
    String vestacloudplusPackage = "com.vestacloudplus.client";
    String homeguardsafePackage = "com.homeguardsafe.client";
    String novicamsmartPackage = "com.novicamsmart.client";
    String satvisionPackage = "com.client.satvision";
    String cdoublesproAltPackage = "com.client.cdoublespro";
    String bascomPackage = "com.dallatia.bascom";
    String mobileconnectPackage = "com.mobileconnect.client";
    String balandiPackage = "com.client.balandi";
    String vantechproPackage = "com.vantechpro.client";
    String smeyePackage = "com.dallatia.smeye";
    String ismartvideo2Package = "com.ismartvideo2.client";
    String eyecamPackage = "com.client.eyecam";
    String golmarviewPackage = "com.client.golmarview";
    String concordPackage = "com.client.concord";
    String bosvisionPackage = "com.bosvision.client";
    String dayzipPackage = "com.client.dayzip";
    String specograyPackage = "com.specotech.specogray";
    String cdqdlbsPackage = "com.cd.cdqdlbs";
    String hilocctvPackage = "com.hilocctv.client";
    String everfocusEproPackage = "com.everfocus.epro";
    String zipvisionPackage = "com.zipvision.client";
    String rcammonitorPackage = "com.client.rcammonitor";
    String isiwiplusPackage = "com.isiwiplus.client";
    String mobilecmssafePackage = "com.client.mobilecmssafe";
    /**
     * Has only two segments, unlike the three-segment values around it.
     */
    String xiqcmsPackage = "com.xiqcms";
    String raydinPackage = "com.raydin.client";
    String cortexiqPackage = "com.cortexiq.client";
    String maxxonePackage = "com.maxxone.client";
    String ivsecxPackage = "com.ivsecx.client";
    /**
     * Distinct from hdproPackage, but a startsWith test for "com.hdpro" would match both
     * "com.hdpro.client" and this value.
     */
    String hdproMobilePackage = "com.hdpromobile.client";
    String camiusviewPackage = "com.camiusview.client";
    String uhdproPackage = "com.client.uhdpro";
    /**
     * Likewise, a prefix test for "com.homeguardsafe" matches both this value and
     * homeguardsafePackage.
     */
    String homeguardsafeProPackage = "com.homeguardsafepro.client";
    String lgIpsoluteAhdPackage = "com.client.lgipsoluteahd";
    String videosmart2Package = "com.videosmart2.client";
    String nivianConnectPackage = "com.nivianconnect.client";
    String mobileaiemsPackage = "com.mobileaiems.client";
    String bolidenewPackage = "com.dallatia.bolidenew";
    String smartguardianPackage = "com.client.smartguardian";
    String iuvsproPackage = "com.iuvspro.client";
    String mtcamviewPackage = "com.client.mtcamview";
    String ggmviewPackage = "com.ggmview.client";
    String eyegtcPackage = "com.gtc.eyegtc";
    String livezonPackage = "com.livezon.client";
    String polloconnectPackage = "com.client.polloconnect";
    String redlinecloudPackage = "com.redlinecloud.client";
    String frahmcftvPackage = "com.client.frahmcftv";
    String hyicamPackage = "com.client.hyicam";
    String luxproUsaPackage = "com.luxpro.usa";
    String optivaMobileViewer2Package = "com.optivamobileviewer2.client";
    String xvisionPackage = "com.xvision.ipcctv";

}
