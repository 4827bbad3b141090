/*
 * Adds to IBaseView a startup callback and an update-check callback that receives a VersionInfo.
 */
package com.cc.aiways.uiview;

import com.cc.aiways.model.VersionInfo;

public interface IFlashActivityView extends IBaseView {
    void AppStartInfo();

    void CheckUpdate(VersionInfo versionInfo);
}
