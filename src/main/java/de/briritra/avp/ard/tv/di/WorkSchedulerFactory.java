/*
 * Supplies a WorkScheduler by calling workScheduler() on the AppModule on each get(). No providers
 * are involved, and a null from the module throws NullPointerException with the message below.
 */
package de.briritra.avp.ard.tv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.briritra.avp.ard.tv.workers.WorkScheduler;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
  private final AppModule module;

  public WorkSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WorkScheduler get() {
    return provideWorkScheduler(module);
  }

  public static WorkSchedulerFactory create(AppModule module) {
    return new WorkSchedulerFactory(module);
  }

  public static WorkScheduler provideWorkScheduler(AppModule instance) {
    return Preconditions.checkNotNull(instance.workScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
