/*
 * Identifies one chat participant by user id, name and profile picture id. Value-based equals and
 * hashCode let equal members match in hashed collections.
 */
package com.dorsarex.tappmarket.chat.models;

public class ChatMember {
    public long userId;
    public String name;
    public String profilePictureId;

    public ChatMember(long userId, String name, String profilePictureId) {
        this.profilePictureId = profilePictureId;
        this.name = name;
        this.userId = userId;
    }

    /**
     * Two members are equal only when userId, name and profilePictureId all match; a null name or
     * picture id equals only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMember that = (ChatMember) o;

        if (userId != that.userId) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return profilePictureId != null ? profilePictureId.equals(that.profilePictureId) : that.profilePictureId == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit userId into an int by XORing its high and low halves. The factor 31
        // then mixes in each field, so equal members always hash alike.
        int result = (int) (userId ^ (userId >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (profilePictureId != null ? profilePictureId.hashCode() : 0);
        return result;
    }
}
