/*
 * Pairs a list of member items with a count of results.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

import java.util.List;

public class LoadMembersResult {

    public List<MemberListItem> members;
    public int numResults;
}
