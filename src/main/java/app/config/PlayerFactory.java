/*
 * Supplies a MediaSessionManager by calling getPlayerSettings on the held PlayerModule each time
 * get() runs, with no caching in this class. The static providePlayer does the same work from any
 * module instance.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.dradefen.digitaleprodukte.player.session.MediaSessionManager;

@SuppressWarnings("ALL")
public final class PlayerFactory implements Factory<MediaSessionManager> {
  private final PlayerModule module;

  public PlayerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public MediaSessionManager get() {
    return providePlayer(module);
  }

  public static PlayerFactory create(PlayerModule module) {
    return new PlayerFactory(module);
  }

  public static MediaSessionManager providePlayer(PlayerModule instance) {
    MediaSessionManager player = instance.getPlayerSettings();
    // A null from the module is rejected here with NullPointerException, so consumers never get
    // null.
    Preconditions.checkNotNull(
        player,
        "Cannot return null from a non-@Nullable @Provides method");
    return player;
  }
}
