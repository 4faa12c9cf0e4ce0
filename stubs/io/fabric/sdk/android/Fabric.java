// Stand-in for Fabric, the crash-reporting service's starter, not rebuilt here: it keeps the kits it was started with.
package io.fabric.sdk.android;

public class Fabric {
    private static Fabric started;
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Fabric fabric) {
        return started = fabric;
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        for (Kit k : started.kits) if (type.isInstance(k)) return type.cast(k);
        return null;
    }

    public static class Builder {
        private Kit[] kits = {};

        public Builder(android.content.Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Fabric build() {
            return new Fabric(kits);
        }
    }
}
