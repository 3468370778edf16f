// Stand-in for the ADX SDK's settings entity: not the real SDK. Only the waterfall entries are kept.
package com.lannevel.adx.sdk.entity;

public final class AdSetting {
    public static final class Data {
        public static final class As {
            public static final class Wf {
                /** One waterfall entry: the network (source), its code id and its cpm. */
                public static class So {
                    private final String source, codeId, cpm;

                    public So(String source, String codeId, String cpm) {
                        this.source = source;
                        this.codeId = codeId;
                        this.cpm = cpm;
                    }

                    public String getSource() { return source; }
                    public String getCodeId() { return codeId; }
                    public String getCpm() { return cpm; }
                }

                /** A new-bidding entry. */
                public static class Bso extends So {
                    public Bso(String source, String codeId, String cpm) {
                        super(source, codeId, cpm);
                    }
                }
            }
        }
    }
}
