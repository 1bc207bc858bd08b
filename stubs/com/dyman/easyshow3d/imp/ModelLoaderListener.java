// Stand-in for the easyshow3d STL viewer (com.dyman.easyshow3d): the progress of a model load.
package com.dyman.easyshow3d.imp;

import com.dyman.easyshow3d.bean.ModelObject;

public interface ModelLoaderListener {
    void loadBegin();

    void loadedUpdate(float progress);

    void loadedFinish(ModelObject model);

    void loaderCancel();

    void loaderFailure();
}
