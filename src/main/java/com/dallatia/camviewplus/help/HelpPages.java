/*
 * Builds ordered lists of HelpBubble objects for the help pages named after the live, AI,
 * playback, device, file and notification screens, plus a PTZ zoom page. Most methods start from
 * default coordinate values and override some of them when CamViewUtils.getLanguage() returns one
 * of a few language codes. Each method then creates bubbles from two numeric coordinates, a string
 * resource id and a final numeric argument, and adds them to a new ArrayList in order. A few pages
 * leave out one bubble when a flag on ProductHolder.config is false, and two pages set a
 * Layout.Alignment on one bubble after it is built. The class keeps no mutable state, so the
 * methods can be called in any order and every call returns a fresh list.
 */
package com.dallatia.camviewplus.help;

import android.text.Layout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bubble positions for the help overlay pages, with coordinates adjusted to the current UI language.
 */
public class HelpPages {

    /**
     * ISO 639-1 codes for Chinese, English, German and Russian; the language branches below
     * compare CamViewUtils.getLanguage() with string literals of the same values.
     */
    private static final String LANG_ZH = "zh";
    private static final String LANG_EN = "en";
    private static final String LANG_DE = "de";
    private static final String LANG_RU = "ru";

    /**
     * ISO 639-1 code for French.
     */
    private static final String LANG_FR = "fr";

    /**
     * Returns seven or eight bubbles: cameraListBubble is included only when
     * ProductHolder.config.isUseFavoriteGroup() is true, so every entry after the second moves by
     * one index depending on that flag. Any language other than zh, de or fr keeps the defaults,
     * and so does a null result, because each comparison puts the literal first and String.equals
     * returns false for null.
     */
    static List<HelpBubble> getLiveFirstHints() {
        List<HelpBubble> hints = new ArrayList<>();
        // Defaults used when no branch matches. Example for "de": liveThirdHintX becomes 530 and
        // liveSecondHintY becomes 560. liveSecondHintX stays 580 and liveThirdHintY stays 650, and
        // liveFourthHintX is set to 40, which equals its default.
        int liveSecondHintX = 580;
        int liveSecondHintY = 550;
        int liveThirdHintX = 540;
        int liveThirdHintY = 650;
        int liveFourthHintX = 40;
        // Chinese overrides all five adjustable values, while German and French override only
        // some. The branches are exclusive, so only the first matching code is applied.
        if ("zh".equals(CamViewUtils.getLanguage())) {
            liveSecondHintX = 550;
            liveSecondHintY = 640;
            liveThirdHintX = 600;
            liveThirdHintY = 680;
            liveFourthHintX = 50;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            liveThirdHintX = 530;
            liveSecondHintY = 560;
            liveFourthHintX = 40;
        } else if ("fr".equals(CamViewUtils.getLanguage())) {
            liveSecondHintX = 550;
        }

        // Only the five local values vary by language; every other coordinate and every last
        // argument on this page is the same in all languages.
        HelpBubble liveSubmenuBubble = new HelpBubble(liveFourthHintX, 120, R.string.HELP_LIVE_FIRST_ONE, 180);
        HelpBubble deviceListBubble = new HelpBubble(280, 256, R.string.HELP_LIVE_FIRST_TWO, 500);
        HelpBubble cameraListBubble = new HelpBubble(liveThirdHintX, 120, R.string.HELP_LIVE_FIRST_THREE, 280);
        HelpBubble cameraSwitchBubble = new HelpBubble(40, 414, R.string.HELP_LIVE_FIRST_FOUR, 320);
        HelpBubble cameraScreenshotBubble = new HelpBubble(liveSecondHintY, 470, R.string.HELP_LIVE_FIRST_FIVE, 320);
        HelpBubble tapSwichGroup = new HelpBubble(352, liveThirdHintY, R.string.HELP_LIVE_FIRST_SIX, 320);
        HelpBubble liveCameraBubble = new HelpBubble(liveSecondHintX, 882, R.string.HELP_LIVE_FIRST_SEVEN, 200);
        HelpBubble menuBarBubble = new HelpBubble(428, 1040, R.string.HELP_LIVE_FIRST_EIGHT, 280);

        // The add order is the order of the returned list; when the favorite-group bubble is
        // present it is third.
        hints.add(liveSubmenuBubble);
        hints.add(deviceListBubble);
        // This flag is read on every call, so a change to the config takes effect the next time
        // the list is built.
        if(ProductHolder.config.isUseFavoriteGroup()) {
            hints.add(cameraListBubble);
        }
        hints.add(cameraSwitchBubble);
        hints.add(cameraScreenshotBubble);
        hints.add(tapSwichGroup);
        hints.add(liveCameraBubble);
        hints.add(menuBarBubble);
        return hints;
    }

    /**
     * Always returns five bubbles, with no flag checks. zh moves menuX and cameraX by 20 (168 to
     * 188, 304 to 324) and zeroX by 40 (560 to 600). de sets zeroX to 550 and menuY to 1040; menuY
     * is the second argument of zeroBubble only. Other languages keep the defaults.
     */
    static List<HelpBubble> getLiveSecondHints() {
        int menuX = 168;
        int menuY = 1050;
        int cameraX = 304;
        int zeroX = 560;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            menuX = 188;
            cameraX = 324;
            zeroX = 600;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            zeroX = 550;
            menuY = 1040;
        }
        // menuBubble and powerBubble use fixed literals in every language.
        HelpBubble menuBubble = new HelpBubble(56, 1058, R.string.HELP_LIVE_SECOND_ONE, 180);
        HelpBubble mainMenuBubble = new HelpBubble(menuX, 818, R.string.HELP_LIVE_SECOND_TWO, 240);
        HelpBubble cameraBubble = new HelpBubble(cameraX, 980, R.string.HELP_LIVE_SECOND_THREE, 240);
        HelpBubble powerBubble = new HelpBubble(500, 738, R.string.HELP_LIVE_SECOND_FOUR, 240);
        HelpBubble zeroBubble = new HelpBubble(zeroX, menuY, R.string.HELP_LIVE_SECOND_FIVE, 182);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(menuBubble);
        hints.add(mainMenuBubble);
        hints.add(cameraBubble);
        hints.add(powerBubble);
        hints.add(zeroBubble);
        return hints;
    }

    /**
     * Seven bubbles, where only the first arguments of the crop-ROI and PTZ bubbles depend on
     * language. Example: for "de" cropRoiBubble is built at 250, 428 and ptzBubble at 632, 774.
     * For "fr" only ptzX changes, to 580, so cropRoiBubble stays at 290.
     */
    static List<HelpBubble> getLiveThirdHints() {
        int cropRoiX = 290;
        int ptzX = 602;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            ptzX = 642;
        } else if ("de".equals(CamViewUtils.getLanguage())){
            cropRoiX = 250;
            ptzX = 632;
        } else if ("fr".equals(CamViewUtils.getLanguage())) {
            ptzX = 580;
        }

        HelpBubble cropRoiBgBubble = new HelpBubble(116, 116, R.string.HELP_LIVE_THIRD_ONE, 230);

        HelpBubble liveConfigBubble = new HelpBubble(106, 260, R.string.HELP_LIVE_THIRD_TWO, 120);
        HelpBubble recordListBubble = new HelpBubble(340, 270, R.string.HELP_LIVE_THIRD_THREE, 200);
        HelpBubble cropRoiBubble = new HelpBubble(cropRoiX, 428, R.string.HELP_LIVE_THIRD_FOUR, 360);
        HelpBubble fiveBubble = new HelpBubble(430, 576, R.string.HELP_LIVE_THIRD_FIVE, 180);
        HelpBubble ptzBubble = new HelpBubble(ptzX, 774, R.string.HELP_LIVE_THIRD_SIX, 282);
        HelpBubble fisheyeModeViewBubble = new HelpBubble(592, 1024, R.string.HELP_LIVE_THIRD_SEVEN, 282);

        // cropRoiBgBubble goes first, ahead of liveConfigBubble, matching the construction order.
        List<HelpBubble> hints = new ArrayList<>();
        hints.add(cropRoiBgBubble);

        hints.add(liveConfigBubble);
        hints.add(recordListBubble);
        hints.add(cropRoiBubble);
        hints.add(fiveBubble);
        hints.add(ptzBubble);
        hints.add(fisheyeModeViewBubble);
        return hints;
    }

    /**
     * Four bubbles in fixed order. zh moves the first three values by 30 (128 to 158, 322 to 352,
     * 428 to 458) and switchStreamBubbleX by 50, to 620. de changes only switchStreamBubbleX, to
     * 600.
     */
    static List<HelpBubble> getLiveFourthHints() {
        int editLayoutBubbleX = 128;
        int videoPlayBtnX = 322;
        int videoQuickLayoutX = 428;
        int switchStreamBubbleX = 570;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            editLayoutBubbleX = 158;
            videoPlayBtnX = 352;
            videoQuickLayoutX = 458;
            switchStreamBubbleX = 620;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            switchStreamBubbleX = 600;
        }

        HelpBubble editLayoutBubble = new HelpBubble(editLayoutBubbleX, 838, R.string.HELP_LIVE_FOURTH_ONE, 240);
        HelpBubble videoPlayBtnBubble = new HelpBubble(videoPlayBtnX, 1078, R.string.HELP_LIVE_FOURTH_TWO, 240);
        HelpBubble videoQuickLayoutBubble = new HelpBubble(videoQuickLayoutX, 926, R.string.HELP_LIVE_FOURTH_THREE, 240);
        HelpBubble switchStreamBubble = new HelpBubble(switchStreamBubbleX, 758, R.string.HELP_LIVE_FOURTH_FOUR, 180);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(editLayoutBubble);
        hints.add(videoPlayBtnBubble);
        hints.add(videoQuickLayoutBubble);
        hints.add(switchStreamBubble);
        return hints;
    }

    /**
     * Four bubbles. ptzY is passed as the second argument of callBubble; for "ru" that bubble
     * moves from 314 to 294. The de branch sets ptzY to its default 314 again and moves
     * videoAdjustmentX from 620 to 560.
     */
    static List<HelpBubble> getLiveFifthHints() {
        int ptzY = 314;
        int videoAdjustmentX = 620;
        if ("de".equals(CamViewUtils.getLanguage())) {
            videoAdjustmentX = 560;
            ptzY = 314;
        } else if ("ru".equals(CamViewUtils.getLanguage())) {
            ptzY = 294;
        }

        HelpBubble ptzBubble = new HelpBubble(150, 314, R.string.HELP_LIVE_FIFTH_PTZ_CONTROL, 220);
        HelpBubble aiBubble = new HelpBubble(360, 154, R.string.HELP_LIVE_FIFTH_TWO, 240);
        HelpBubble callBubble = new HelpBubble(510, ptzY, R.string.HELP_LIVE_FIFTH_THREE, 240);
        HelpBubble videoAdjustmentBubble = new HelpBubble(videoAdjustmentX, 758, R.string.HELP_LIVE_FIFTH_SIX, 240);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(ptzBubble);
        hints.add(aiBubble);
        hints.add(callBubble);
        hints.add(videoAdjustmentBubble);
        return hints;
    }

    /**
     * Fixed two-bubble list with no language or flag checks.
     */
    static List<HelpBubble> getLiveSixthHints() {
        HelpBubble callShortcutBubble = new HelpBubble(400, 222, R.string.HELP_LIVE_SIXTH_ONE, 320);
        HelpBubble msgShortcutBubble = new HelpBubble(234, 770, R.string.HELP_LIVE_SIXTH_THREE, 500);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(callShortcutBubble);
        hints.add(msgShortcutBubble);
        return hints;
    }

    /**
     * A single fixed bubble. It is still returned in a new mutable ArrayList, so callers can treat
     * every page the same way.
     */
    static List<HelpBubble> getAiFirstHints() {
        HelpBubble tapBubble = new HelpBubble(340, 450, R.string.HELP_AI_FIRST_ONE, 400);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(tapBubble);
        return hints;
    }

    /**
     * Seven bubbles; only French moves startTimeBubble, from 590, 312 to 560, 300.
     */
    static List<HelpBubble> getAiSecondHints() {
        int startTimeX = 590;
        int startTimeY = 312;
        // Chinese, German and all other languages keep 590 and 312 here.
        if ("fr".equals(CamViewUtils.getLanguage())) {
            startTimeX = 560;
            startTimeY = 300;
        }

        HelpBubble backBubble = new HelpBubble(18, 696, R.string.HELP_AI_SECOND_ONE, 240);
        HelpBubble refreshBubble = new HelpBubble(94, 312, R.string.HELP_AI_SECOND_TWO, 240);
        HelpBubble deleteBubble = new HelpBubble(236, 868, R.string.HELP_AI_SECOND_THREE, 180);
        HelpBubble selectAllBubble = new HelpBubble(352, 152, R.string.HELP_AI_SECOND_FOUR, 180);
        HelpBubble channelBubble = new HelpBubble(470, 1002, R.string.HELP_AI_SECOND_FIVE, 180);
        HelpBubble startTimeBubble = new HelpBubble(startTimeX, startTimeY, R.string.HELP_AI_SECOND_SIX, 240);
        HelpBubble endTimeBubble = new HelpBubble(620, 696, R.string.HELP_AI_SECOND_SEVEN, 180);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(backBubble);
        hints.add(refreshBubble);
        hints.add(deleteBubble);
        hints.add(selectAllBubble);
        hints.add(channelBubble);
        hints.add(startTimeBubble);
        hints.add(endTimeBubble);
        return hints;
    }

    /**
     * Returns three or four bubbles: videoQuickLayoutBubble is added only when
     * isUsePlaybackThumbnail() is true, and then it sits between deviceListBubble and
     * devicesListBubble. zh sets 646 and 92; de changes only the quick-layout value, to 576.
     */
    static List<HelpBubble> getPlaybackFirstHints() {
        int videoQuickLayoutX = 606;
        int devicesListX = 72;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            videoQuickLayoutX = 646;
            devicesListX = 92;
        } else if ("de".equals(CamViewUtils.getLanguage())){
            videoQuickLayoutX = 576;
        }
        // deviceListBubble and devicesListBubble are separate bubbles with separate string
        // resources, the second and fourth of this page.
        HelpBubble localVideoListBubble = new HelpBubble(24, 168, R.string.HELP_PLAYBACK_FIRST_ONE, 208);
        HelpBubble deviceListBubble = new HelpBubble(280, 304, R.string.HELP_PLAYBACK_FIRST_TWO, 500);
        HelpBubble videoQuickLayoutBubble = new HelpBubble(videoQuickLayoutX, 168, R.string.HELP_PLAYBACK_FIRST_THREE, 280);
        HelpBubble devicesListBubble = new HelpBubble(devicesListX, 736, R.string.HELP_PLAYBACK_FIRST_FOUR, 320);
        List<HelpBubble> hints = new ArrayList<>();
        hints.add(localVideoListBubble);
        hints.add(deviceListBubble);

        // Read on every call, like the favorite-group flag in getLiveFirstHints.
        if(ProductHolder.config.isUsePlaybackThumbnail()) {
            hints.add(videoQuickLayoutBubble);
        }

        hints.add(devicesListBubble);
        return hints;
    }

    /**
     * Five bubbles. zh sets deviceListBubbleY to its default 630 again, so only
     * removeDeviceBubbleX changes (484 to 494). de sets deviceListBubbleY to 600 and keeps
     * removeDeviceBubbleX at 484.
     */
    static List<HelpBubble> getPlaybackSecondHints() {
        int deviceListBubbleY = 630;
        int removeDeviceBubbleX = 484;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            deviceListBubbleY = 630;
            removeDeviceBubbleX = 494;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            deviceListBubbleY = 600;
        }
        HelpBubble deviceBubble = new HelpBubble(40, 758, R.string.HELP_PLAYBACK_SECOND_ONE, 180);
        HelpBubble deviceListBubble = new HelpBubble(208, 248, R.string.HELP_PLAYBACK_SECOND_TWO, 240);
        HelpBubble localVideoBubble = new HelpBubble(352, 876, R.string.HELP_PLAYBACK_SECOND_THREE, 240);
        HelpBubble removeDeviceBubble = new HelpBubble(removeDeviceBubbleX, 364, R.string.HELP_PLAYBACK_SECOND_FOUR, 240);
        HelpBubble eightBubble = new HelpBubble(deviceListBubbleY, 768, R.string.HELP_PLAYBACK_SECOND_FIVE, 180);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(deviceBubble);
        hints.add(deviceListBubble);
        hints.add(localVideoBubble);
        hints.add(removeDeviceBubble);
        hints.add(eightBubble);
        return hints;
    }

    /**
     * Five bubbles. The de branch sets the defaults 36 and 324 again, so only Chinese moves
     * anything: sixX to 56 and twelveX to 334.
     */
    static List<HelpBubble> getPlaybackThirdHints() {
        int sixX = 36;
        int twelveX = 324;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            sixX = 56;
            twelveX = 334;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            sixX = 36;
            twelveX = 324;
        }
        HelpBubble sixBubble = new HelpBubble(sixX, 974, R.string.HELP_PLAYBACK_THIRD_ONE, 180);
        HelpBubble datePickerBubble = new HelpBubble(188, 734, R.string.HELP_PLAYBACK_THIRD_TWO, 240);
        HelpBubble twelveBubble = new HelpBubble(twelveX, 894, R.string.HELP_PLAYBACK_THIRD_THREE, 240);
        HelpBubble playbackTypeBubble = new HelpBubble(504, 654, R.string.HELP_PLAYBACK_THIRD_FOUR, 240);
        HelpBubble localVideoBubble = new HelpBubble(624, 974, R.string.HELP_PLAYBACK_THIRD_FIVE, 180);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(sixBubble);
        hints.add(datePickerBubble);
        hints.add(twelveBubble);
        hints.add(playbackTypeBubble);
        hints.add(localVideoBubble);
        return hints;
    }

    /**
     * Five or six bubbles. playBubble is appended last, and only when isUsePlaybackPir() is true.
     * playControlBubble is added before it even though it is created after it. zh shifts
     * prevBubbleX and splitBubbleX by 20 and nextBubbleX by 40.
     */
    static List<HelpBubble> getPlaybackFourthHints() {
        int prevBubbleX = 150;
        int splitBubbleX = 266;
        int nextBubbleX = 364;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            prevBubbleX = 170;
            splitBubbleX = 286;
            nextBubbleX = 404;
        }

        HelpBubble verticalSplitBubble = new HelpBubble(18, 872, R.string.HELP_PLAYBACK_FOURTH_ONE, 168);
        HelpBubble prevBubble = new HelpBubble(prevBubbleX, 632, R.string.HELP_PLAYBACK_FOURTH_TWO, 240);
        // splitBubble uses the FOURTH_FIVE string and nextBubble the FOURTH_FOUR string, so
        // resource suffixes do not follow list order on this page.
        HelpBubble splitBubble = new HelpBubble(splitBubbleX, 732, R.string.HELP_PLAYBACK_FOURTH_FIVE, 182);
        HelpBubble nextBubble = new HelpBubble(nextBubbleX, 868, R.string.HELP_PLAYBACK_FOURTH_FOUR, 182);
        HelpBubble playBubble = new HelpBubble(680, 872, R.string.HELP_PLAYBACK_FOURTH_SIX, 168);
        HelpBubble playControlBubble = new HelpBubble(530, 590, R.string.HELP_PLAYBACK_FOURTH_THREE, 240);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(verticalSplitBubble);
        hints.add(prevBubble);
        hints.add(splitBubble);
        hints.add(nextBubble);
        hints.add(playControlBubble);

        // When this flag is false the list ends with playControlBubble.
        if(ProductHolder.config.isUsePlaybackPir()) {
            hints.add(playBubble);
        }
        return hints;
    }

    /**
     * Five bubbles. zh sets prevBubbleX to 574 and splitBubbleX to 500; de sets only prevBubbleX,
     * to 500. The value held in splitBubbleX becomes nextBubble's first argument, while
     * splitBubble is always built at 248, 688.
     */
    static List<HelpBubble> getPlaybackFifthHints() {
        int prevBubbleX = 534;
        int splitBubbleX = 450;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            prevBubbleX = 574;
            splitBubbleX = 500;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            prevBubbleX = 500;
        }

        HelpBubble verticalSplitBubble = new HelpBubble(40, 360, R.string.HELP_PLAYBACK_FIFTH_ONE, 320);
        HelpBubble prevBubble = new HelpBubble(prevBubbleX, 362, R.string.HELP_PLAYBACK_FIFTH_TWO, 320);
        HelpBubble splitBubble = new HelpBubble(248, 688, R.string.HELP_PLAYBACK_FIFTH_THREE, 368);
        HelpBubble nextBubble = new HelpBubble(splitBubbleX, 882, R.string.HELP_PLAYBACK_FIFTH_FOUR, 320);
        HelpBubble playBubble = new HelpBubble(348, 1040, R.string.HELP_PLAYBACK_FIFTH_FIVE, 360);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(verticalSplitBubble);
        hints.add(prevBubble);
        hints.add(splitBubble);
        hints.add(nextBubble);
        hints.add(playBubble);
        return hints;
    }

    /**
     * Only playPause moves with language: 554 by default, 624 for zh, 524 for de and 520 for fr.
     */
    static List<HelpBubble> getPlaybackSixthHints() {
        int playPauseX = 554;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            playPauseX = 624;
        } else if ("de".equals(CamViewUtils.getLanguage())){
            playPauseX = 524;
        } else if ("fr".equals(CamViewUtils.getLanguage())) {
            playPauseX = 520;
        }

        HelpBubble date = new HelpBubble(40, 320, R.string.HELP_PLAYBACK_SIXTH_ONE, 380);
        HelpBubble playPause = new HelpBubble(playPauseX, 464, R.string.HELP_PLAYBACK_SIXTH_TWO, 280);
        HelpBubble screenSwitch = new HelpBubble(110, 1134, R.string.HELP_PLAYBACK_SIXTH_THREE, 320);
        HelpBubble allAudio = new HelpBubble(446, 1044, R.string.HELP_PLAYBACK_SIXTH_FIVE, 272);
        HelpBubble fisheyeViewShared = new HelpBubble(230, 778, R.string.HELP_PLAYBACK_SIXTH_FOUR, 310);

        // The add order differs from the construction order: fisheyeViewShared and allAudio come
        // before screenSwitch, so screenSwitch is last in the list even though it is created
        // third.
        List<HelpBubble> hints = new ArrayList<>();
        hints.add(date);
        hints.add(playPause);
        hints.add(fisheyeViewShared);
        hints.add(allAudio);
        hints.add(screenSwitch);
        return hints;
    }

    /**
     * Nine bubbles in fixed order, with eight adjustable values. Unlike the other pages, this
     * chain ends in an else. The initial addX 486 and deviceListX 454 therefore survive only for
     * zh and de. ru sets 500 and 404, fr sets 456 and 360, and every other language, including en
     * and a null result, gets 456 and 404.
     */
    static List<HelpBubble> getDeviceFirstHints() {
        int deviceListX = 454;
        int addX = 486;
        int leftStartRecordX = 442;
        int localVideoX = 572;
        int alarmX = 345;
        int mainMenuY = 303;
        int eventAlbumSetX = 24;
        int eventAlbumListX = 168;
        // Example for "ru": addX 500, alarmX 335, eventAlbumListX 180, deviceListX 404 and
        // mainMenuY 268. The other values keep their defaults, such as leftStartRecordX 442 and
        // localVideoX 572.
        if ("zh".equals(CamViewUtils.getLanguage())) {
            alarmX = 352;
            eventAlbumSetX = 40;
            eventAlbumListX = 190;
            leftStartRecordX = 460;
            localVideoX = 535;
            mainMenuY = 323;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            leftStartRecordX = 425;
            localVideoX = 555;
            eventAlbumListX = 145;
            mainMenuY = 268;
        } else if ("ru".equals(CamViewUtils.getLanguage())) {
            addX = 500;
            alarmX = 335;
            eventAlbumListX = 180;
            deviceListX = 404;
            mainMenuY = 268;
        } else if ("fr".equals(CamViewUtils.getLanguage())) {
            deviceListX = 360;
            localVideoX = 536;
            addX = 456;
        } else {
            addX = 456;
            deviceListX = 404;
        }

        // deviceListBubble and mainMenuBubble share the first argument 24; only mainMenuBubble's
        // second argument varies by language.
        HelpBubble deviceListBubble = new HelpBubble(24, 168, R.string.HELP_DEVICE_FIRST_ONE, 208);
        HelpBubble deviceManagerBubble = new HelpBubble(deviceListX, 42, R.string.HELP_DEVICE_FIRST_TWO, 240);
        HelpBubble editAreaBubble = new HelpBubble(addX, 262, R.string.HELP_DEVICE_FIRST_THREE, 270);
        HelpBubble alarmBubble = new HelpBubble(alarmX, 1040, R.string.HELP_DEVICE_FIRST_FOUR, 208);
        HelpBubble eventAlbumSetBubble = new HelpBubble(eventAlbumSetX, 723, R.string.HELP_DEVICE_FIRST_FIVE, 208);
        HelpBubble eventAlbumListBubble = new HelpBubble(eventAlbumListX, 872, R.string.HELP_DEVICE_FIRST_SIX, 240);
        HelpBubble startAllRecordBubble = new HelpBubble(leftStartRecordX, 870, R.string.HELP_DEVICE_FIRST_SEVEN, 208);
        HelpBubble mainMenuBubble = new HelpBubble(24, mainMenuY, R.string.HELP_DEVICE_FIRST_EIGHT, 240);
        HelpBubble localVideoBubble = new HelpBubble(localVideoX, 724, R.string.HELP_DEVICE_FIRST_NINE, 208);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(deviceListBubble);
        hints.add(deviceManagerBubble);
        hints.add(editAreaBubble);
        hints.add(alarmBubble);
        hints.add(eventAlbumSetBubble);
        hints.add(eventAlbumListBubble);
        hints.add(startAllRecordBubble);
        hints.add(mainMenuBubble);
        hints.add(localVideoBubble);
        return hints;
    }

    /**
     * Five bubbles; only Chinese changes values: localVideoX 556 to 606, mainMenuX 140 to 170,
     * settingX 334 to 344.
     */
    static List<HelpBubble> getFileFirstHints() {
        int localVideoX = 556;
        int mainMenuX = 140;
        int settingX = 334;
        if ("zh".equals(CamViewUtils.getLanguage())) {
            localVideoX = 606;
            mainMenuX = 170;
            settingX = 344;
        }
        HelpBubble snapshotBubble = new HelpBubble(82, 348, R.string.HELP_FILE_FIRST_ONE, 320);
        HelpBubble localVideoBubble = new HelpBubble(localVideoX, 220, R.string.HELP_FILE_FIRST_TWO, 360);
        HelpBubble mainMenuBubble = new HelpBubble(mainMenuX, 858, R.string.HELP_FILE_FIRST_THREE, 240);
        HelpBubble vpnBubble = new HelpBubble(settingX, 1018, R.string.HELP_FILE_FIRST_FOUR, 240);
        HelpBubble gpsAndMoreBubble = new HelpBubble(504, 778, R.string.HELP_FILE_FIRST_FIVE, 240);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(snapshotBubble);
        hints.add(localVideoBubble);
        hints.add(mainMenuBubble);
        hints.add(vpnBubble);
        hints.add(gpsAndMoreBubble);
        return hints;
    }

    /**
     * There is no language check, so the five locals keep their initial values and every language
     * gets the same coordinates.
     */
    static List<HelpBubble> getFileSecondHints() {
        int alarmBubbleY = 248;
        int startRecordBubbleX = 436;
        int startRecordBubbleY = 408;
        int locationBubbleX = 624;
        int locationBubbleY = 282;

        HelpBubble cameraListBubble = new HelpBubble(46, 432, R.string.HELP_FILE_SECOND_ONE, 180);
        HelpBubble alarmBubble = new HelpBubble(250, alarmBubbleY, R.string.HELP_FILE_SECOND_TWO, 240);
        HelpBubble startRecordBubble = new HelpBubble(startRecordBubbleX, startRecordBubbleY, R.string.HELP_FILE_SECOND_THREE, 240);
        HelpBubble fileNameBubble = new HelpBubble(locationBubbleX, locationBubbleY, R.string.HELP_FILE_SECOND_FOUR, 180);
        HelpBubble indicatorBubble = new HelpBubble(222, 730, R.string.HELP_FILE_SECOND_FIVE, 320);
        // Replaces the bubble's alignment field with ALIGN_CENTER after construction; the other
        // bubbles on this page keep whatever HelpBubble sets by default.
        indicatorBubble.alignment = Layout.Alignment.ALIGN_CENTER;
        HelpBubble operationBubble = new HelpBubble(154, 1040, R.string.HELP_FILE_SECOND_SIX, 240);
        HelpBubble indicatorRecord = new HelpBubble(536, 1040, R.string.HELP_FILE_SECOND_SEVEN, 240);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(cameraListBubble);
        hints.add(alarmBubble);
        hints.add(startRecordBubble);
        hints.add(fileNameBubble);
        hints.add(indicatorBubble);
        hints.add(operationBubble);
        hints.add(indicatorRecord);
        return hints;
    }

    /**
     * Eleven bubbles. zh and de set alarmGraphY to its default 1040 again and change only
     * eventListBubbleX, to 610 and 530. fr lowers alarmGraphY to 1000, reduces the graph bubble's
     * last argument from 280 to 200, and sets eventListBubbleX to 580.
     */
    static List<HelpBubble> getNotificationsFirstHints() {
        int alarmGraphY = 1040;
        int alarmGraphWidth = 280;
        int eventListBubbleX = 460;

        if ("zh".equals(CamViewUtils.getLanguage())) {
            eventListBubbleX = 610;
            alarmGraphY = 1040;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            eventListBubbleX = 530;
            alarmGraphY = 1040;
        } else if ("fr".equals(CamViewUtils.getLanguage())) {
            alarmGraphY = 1000;
            alarmGraphWidth = 200;
            eventListBubbleX = 580;
        }

        // The other ten bubbles use fixed values; alarmGraphWidth is the only last argument in
        // this class that depends on language.
        HelpBubble alarmEventTypeBubble = new HelpBubble(158, 10, R.string.HELP_NOTIFICATIONS_FIRST_ONE, 320);
        HelpBubble eventListBubble = new HelpBubble(eventListBubbleX, 128, R.string.HELP_NOTIFICATIONS_FIRST_TWO, 280);
        HelpBubble settingsBubble = new HelpBubble(32, 600, R.string.HELP_NOTIFICATIONS_FIRST_THREE, 256);
        HelpBubble alarmMessageBubble = new HelpBubble(584, 1040, R.string.HELP_NOTIFICATIONS_FIRST_FIVE, 240);
        HelpBubble alarmGraphBubble = new HelpBubble(16, alarmGraphY, R.string.HELP_NOTIFICATIONS_FIRST_SIX, alarmGraphWidth);
        HelpBubble alarmImageBubble = new HelpBubble(138, 858, R.string.HELP_NOTIFICATIONS_FIRST_SEVEN, 280);
        HelpBubble editBubble = new HelpBubble(292, 998, R.string.HELP_NOTIFICATIONS_FIRST_EIGHT, 280);
        HelpBubble settingBubble = new HelpBubble(452, 838, R.string.HELP_NOTIFICATIONS_FIRST_NINE, 280);
        HelpBubble recordBubble = new HelpBubble(542, 315, R.string.HELP_NOTIFICATIONS_FIRST_TEN, 280);
        HelpBubble alarmSettingBubble = new HelpBubble(600, 540, R.string.HELP_NOTIFICATIONS_FIRST_ELEVEN, 280);
        HelpBubble disarmBubble = new HelpBubble(56, 222, R.string.HELP_NOTIFICATIONS_FIRST_TWELVE, 280);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(alarmEventTypeBubble);
        hints.add(eventListBubble);
        hints.add(settingsBubble);
        hints.add(alarmMessageBubble);
        hints.add(alarmGraphBubble);
        hints.add(alarmImageBubble);
        hints.add(editBubble);
        hints.add(settingBubble);
        hints.add(recordBubble);
        hints.add(alarmSettingBubble);
        hints.add(disarmBubble);
        return hints;
    }

    /**
     * One-bubble variant that reuses the HELP_NOTIFICATIONS_FIRST_TWO text at 570, 168 with no
     * language check. getNotificationsFirstHints places the same text at eventListBubbleX, 128
     * instead.
     */
    static List<HelpBubble> getNotificationsSingleHint() {
        HelpBubble eventListBubble = new HelpBubble(570, 168, R.string.HELP_NOTIFICATIONS_FIRST_TWO, 280);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(eventListBubble);
        return hints;
    }

    /**
     * Three bubbles. zh moves the tab bubble to an x of 426, with y staying at 200; de moves it to
     * 325, 185.
     */
    static List<HelpBubble> getNotificationsSecondHints() {
        int tabStartX = 386;
        int tabStartY = 200;

        if ("zh".equals(CamViewUtils.getLanguage())) {
            tabStartX = 426;
            tabStartY = 200;
        } else if ("de".equals(CamViewUtils.getLanguage())) {
            tabStartX = 325;
            tabStartY = 185;
        }

        HelpBubble alarmEventTypeBubble = new HelpBubble(126, 38, R.string.HELP_NOTIFICATIONS_SECOND_ONE, 400);
        HelpBubble alarmEventTabBubble = new HelpBubble(tabStartX, tabStartY, R.string.HELP_NOTIFICATIONS_SECOND_TWO, 240);
        HelpBubble alarmSettingsBubble = new HelpBubble(204, 546, R.string.HELP_NOTIFICATIONS_SECOND_THREE, 400);
        // Sets alignment to ALIGN_OPPOSITE after construction; the other two bubbles keep the
        // HelpBubble default.
        alarmSettingsBubble.alignment = Layout.Alignment.ALIGN_OPPOSITE;

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(alarmEventTypeBubble);
        hints.add(alarmEventTabBubble);
        hints.add(alarmSettingsBubble);
        return hints;
    }

    /**
     * Three bubbles at fixed positions for every language, all with the last argument 230. Two of
     * the texts, HELP_LIVE_THIRD_ONE and HELP_PLAYBACK_THIRD_FIVE, are also used by
     * getLiveThirdHints and getPlaybackThirdHints, so editing those strings changes those pages
     * too.
     */
    static List<HelpBubble> getPtzZoomHints() {
        HelpBubble liveSubmenuBubble = new HelpBubble(15, 260, R.string.HELP_LIVE_THIRD_ONE, 230);
        HelpBubble zoomBubble = new HelpBubble(330, 260, R.string.LIVE_PTZ_ZOOM, 230);
        HelpBubble localVideoBubble = new HelpBubble(320, 425, R.string.HELP_PLAYBACK_THIRD_FIVE, 230);

        List<HelpBubble> hints = new ArrayList<>();
        hints.add(liveSubmenuBubble);
        hints.add(zoomBubble);
        hints.add(localVideoBubble);
        return hints;
    }
}
