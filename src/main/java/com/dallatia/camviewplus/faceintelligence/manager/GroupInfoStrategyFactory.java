/*
 * Picks the face-group strategy by asking FaceIntelligenceUtil whether its device is a camera.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

/**
 * The face-group strategy for the device of the channel FaceIntelligenceUtil is bound to: a
 * camera's or a recorder's.
 */
public class GroupInfoStrategyFactory {

    public static AbstractFaceGroupInfoStrategy build(Context context, FaceIntelligenceUtil intelligenceUtil) {
        // A camera gets the IPC strategy; any other device gets the recorder one.
        if (intelligenceUtil.checkIsIPC()) {
            return new AIAlarmoutNormalGroupInfoIPCStrategy(context, intelligenceUtil);
        }
        return new AIAlarmoutNormalGroupInfoStrategy(context, intelligenceUtil);
    }
}
