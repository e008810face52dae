// Stand-in for Forge 47 (stubs/): not Forge, only what the mod calls.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A message is encoded with its registered encoder, decoded anew and handled on the other side: on
 * the client when the target is the client's own player, on the server for sendToServer. Every
 * player keeps what it was sent.
 */
public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    /** The index a message type is registered under, or -1. */
    public int indexOf(Class<?> type) {
        Message<?> message = messages.get(type);
        return message == null ? -1 : message.index();
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = lookUp(message);
        ServerPlayer player = target.player();
        player.f_8906_.sent.add(message);
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null && mc.serverPlayer == player) {
            deliver(registered, message, null);
        }
    }

    public <M> void sendToServer(M message) {
        Message<M> registered = lookUp(message);
        ServerPlayer sender = Minecraft.m_91087_().serverPlayer;
        if (sender != null) {
            deliver(registered, message, sender);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> Message<M> lookUp(M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        }
        return registered;
    }

    private static <M> void deliver(Message<M> registered, M message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registered.handler().accept(registered.decoder().apply(buf), () -> context);
    }
}
