// Stand-in for the GM ad SDK.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public static class Builder {
        /**
         * This stub ignores the size.
         */
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
