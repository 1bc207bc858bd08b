// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the image loader an album is created with; the stand-in album uses the system picker, which draws its own images.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
