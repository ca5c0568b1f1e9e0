/*
 * Display contract the presenter drives: one method per piece of agent data, plus showEmpty for a
 * missing or non-agent user.
 */
package com.dorsarex.tappmarket.agentHome;

import com.dorsarex.tappmarket.agentHome.models.SaleSummary;
import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.Network;

import java.util.List;

public interface AgentHomeView {
    void showSalesSummary(SaleSummary saleSummary);
    void showBalance(Balance balance);
    void showUser(User user);
    void showNetwork(Network network, User user);
    void showTrails(List<AuditTrail> trails);
    void showEmpty();
}
