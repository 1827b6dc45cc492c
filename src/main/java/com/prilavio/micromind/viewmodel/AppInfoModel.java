package com.prilavio.micromind.viewmodel;

import com.prilavio.micromind.model.VoiceModel;

/**
 * What one voice row shows: the node text (name) between its leading (remark) and trailing (content)
 * connecting words.
 */
public final class AppInfoModel {
    private final VoiceModel voiceModel;

    public AppInfoModel(VoiceModel voiceModel) {
        // Nothing is copied; every getter asks voiceModel again, and a null model makes each
        // getter throw.
        this.voiceModel = voiceModel;
    }

    public final String getName() {
        return this.voiceModel.getItem();
    }

    public final String getRemark() {
        return this.voiceModel.getPreConnectWord();
    }

    public final String getContent() {
        return this.voiceModel.getLowConnectWord();
    }
}
