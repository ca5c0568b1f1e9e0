/*
 * Serializable holder for a single instance-id string, fixed at construction.
 */
package com.dorsarex.tappmarket.models.notification;

import java.io.Serializable;

public class InstanceId implements Serializable {
  public final String instanceId;
  public InstanceId(String instanceId) {
    this.instanceId = instanceId;
  }
}
