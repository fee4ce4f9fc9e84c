/*
 * Starts and stops a sub-stream preview of one channel through PreviewSession. The playSuccess
 * flag makes repeated starts, and stops without a start, do nothing. The result of a start and
 * every status passed to preview_callback become stateText, prefixed with the channel name.
 */
package com.dallatia.camviewplus.remotesetting;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.functions.PreviewSession;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.PreviewCallback;

/**
 * The preview under a setting editor (cover areas, motion grid): the channel's sub stream through
 * the SDK; the state text tells the channel and how its preview stands.
 */
public class RemoteSettingVideoViewViewModel implements PreviewCallback {

    public final ObservableField<String> stateText = new ObservableField<>("");
    private final PreviewSession previewSession = new PreviewSession();
    private RSChannel rsChannel;
    /**
     * playSuccess is true only between a successful start and stopPlay. A failed start leaves it
     * false, so the next startPlay tries again.
     */
    private boolean playSuccess;

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void startPlay() {
        if (playSuccess) {
            return;
        }
        // The channel must be set beforehand. This object is passed as the callback, so later
        // statuses arrive in preview_callback.
        playSuccess = previewSession.startPlay(rsChannel, RSDefine.StreamType.SubStream, this, false) == RSDefine.RSErrorCode.rs_success;
        // For a channel named "CH1", success gives "CH1" and failure gives "CH1 - preview failed".
        stateText.set(channelName() + (playSuccess ? "" : " - preview failed"));
    }

    public void stopPlay() {
        if (playSuccess) {
            previewSession.stopPlay();
            playSuccess = false;
        }
    }

    public boolean isPlaySuccess() {
        return playSuccess;
    }

    @Override
    public void preview_callback(String status) {
        // Each status overwrites the text; for example, status "connecting" on "CH1" gives "CH1 -
        // connecting".
        stateText.set(channelName() + " - " + status);
    }

    private String channelName() {
        // The name is empty when the channel or its model is missing, so the text then starts with
        // the suffix alone.
        return rsChannel == null || rsChannel.getModel() == null ? "" : rsChannel.getModel().getChannelName();
    }
}
