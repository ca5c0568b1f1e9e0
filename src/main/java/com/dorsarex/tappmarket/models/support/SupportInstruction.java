/*
 * Holds support-hours and deposit-hours text and a list of channels, each with a kind, content and
 * label. The privacy-policy and terms-of-service URLs are not stored separately; they are looked
 * up among the channels by kind, so adding a channel with the matching kind supplies them.
 */
package com.dorsarex.tappmarket.models.support;

import java.util.List;

public class SupportInstruction {
    private final String supportHoursDescription;
    private final String depositHoursDescription;
    private final List<SupportChannel> supportChannels;

    public SupportInstruction(String supportHoursDescription, String depositHoursDescription, List<SupportChannel> supportChannels) {
        this.supportHoursDescription = supportHoursDescription;
        this.depositHoursDescription = depositHoursDescription;
        this.supportChannels = supportChannels;
    }

    /**
     * Scans in list order and returns the content of the first channel whose kind matches exactly.
     * Later duplicates are ignored, and the result is null when nothing matches. Calling equals on
     * the argument tolerates channels with a null kind. A null channel list throws
     * NullPointerException.
     */
    private String getFirstChannelWithKind(String kind) {
        for (SupportChannel supportChannel : supportChannels) {
            if (kind.equals(supportChannel.getKind())) {
                return supportChannel.getContent();
            }
        }
        return null;
    }

    public String getDepositHoursDescription() {
        return depositHoursDescription;
    }

    public String getPrivacyPolictyUrl() {
        return getFirstChannelWithKind("privacy-policy");
    }

    public List<SupportChannel> getSupportChannels() {
        return supportChannels;
    }

    public String getSupportHoursDescription() {
        return supportHoursDescription;
    }

    public String getTermsOfServiceUrl() {
        return getFirstChannelWithKind("terms-of-service");
    }


    /**
     * Static nested class, so a channel can be created without a SupportInstruction instance.
     */
    public static class SupportChannel {
        private final String kind;
        private final String content;
        private final String label;

        public SupportChannel(String kind, String content, String label) {
            this.kind = kind;
            this.content = content;
            this.label = label;
        }

        public String getContent() {
            return content;
        }

        public String getKind() {
            return kind;
        }

        public String getLabel() {
            return label;
        }
    }
}
