// Stand-in for rxgalleryfinal's image loader choice.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
