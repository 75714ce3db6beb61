// Stand-in for the vivo ad SDK's video parameters.
package com.vivo.mobilead.video;

public class VideoAdParams {
    public static class Builder {
        public Builder(String appKey) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
