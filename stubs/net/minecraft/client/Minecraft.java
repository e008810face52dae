// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The client. Screens open at a 427x240 window (854x480 at GUI scale 2). */
public class Minecraft {
    private static Minecraft instance;
    /** level */
    public ClientLevel f_91073_;
    /** player */
    public LocalPlayer f_91074_;
    /** screen */
    public Screen f_91080_;
    /** font */
    public final Font f_91062_ = new Font();
    /** This client's player on the integrated server, while it is in a world. */
    public ServerPlayer serverPlayer;
    private final SoundManager soundManager = new SoundManager();
    private final ResourceManager resourceManager = new ResourceManager() { };
    private MinecraftServer singleplayerServer;
    private ClientPacketListener connection;

    public Minecraft() {
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }
    /** getSoundManager */
    public SoundManager m_91106_() { return soundManager; }
    /** getResourceManager */
    public ResourceManager m_91098_() { return resourceManager; }
    /** getSingleplayerServer */
    public MinecraftServer m_91092_() { return singleplayerServer; }
    /** getConnection */
    public ClientPacketListener m_91403_() { return connection; }

    /** setScreen: runs the screen's init at the window size; null closes it. */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, 427, 240);
        }
    }

    /** Joins a world of the integrated server at a position: a LocalPlayer here, a ServerPlayer there, then the login event. */
    public void joinWorld(MinecraftServer server, ServerLevel level, double x, double y, double z) {
        this.singleplayerServer = server;
        this.connection = new ClientPacketListener();
        this.f_91073_ = new ClientLevel(level.m_46472_());
        this.f_91074_ = new LocalPlayer(f_91073_);
        this.f_91074_.m_6034_(x, y, z);
        this.serverPlayer = new ServerPlayer(level);
        this.serverPlayer.m_6034_(x, y, z);
        level.connect(f_91073_);
        level.m_6907_().add(serverPlayer);
        server.m_6846_().m_11314_().add(serverPlayer);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
    }

    /** Leaves the world, as the disconnect button does. */
    public void leaveWorld() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        ((ServerLevel) serverPlayer.m_9236_()).m_6907_().remove(serverPlayer);
        singleplayerServer.m_6846_().m_11314_().remove(serverPlayer);
        this.singleplayerServer = null;
        this.connection = null;
        this.f_91073_ = null;
        this.f_91074_ = null;
        this.serverPlayer = null;
    }
}
