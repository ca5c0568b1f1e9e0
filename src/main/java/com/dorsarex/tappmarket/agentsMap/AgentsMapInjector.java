package com.dorsarex.tappmarket.agentsMap;

public interface AgentsMapInjector {
    void inject(AgentsMapFragment agentsMapFragment);
}
