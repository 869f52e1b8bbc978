// Stand-in for Paper's API.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.*;

public class EntityTargetLivingEntityEvent extends Cancellable {
  private final Entity entity;
  private final Entity target;

  public EntityTargetLivingEntityEvent(Entity entity, Entity target) {
    this.entity = entity;
    this.target = target;
  }

  public Entity getEntity() { return entity; }
  /**
   * The target is any Entity, not a LivingEntity as in Paper.
   */
  public Entity getTarget() { return target; }
}
