// Stand-in for the game's entry point: it makes the game and its world, loads the mods on the class
// path as NeoForge does (mods.toml, @Mod, @EventBusSubscriber, the mixin config), then plays typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Startup builds the client, level and player. loadMods then fills the shared INJECTIONS and
 * LANGUAGE maps and posts the registration events, so it must finish before the first typed line
 * reaches play. Target stubs call inject, which runs the handlers found in INJECTIONS around their
 * own bodies.
 */
public class Main {
	private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	// "target class.method@HEAD" -> the injected handlers, each as {mixin instance, method}.
	private static final Map<String, List<Object[]>> INJECTIONS = new HashMap<>();
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	public static void main(String[] args) throws Exception {
		int dirArg = Arrays.asList(args).indexOf("--gameDir");
		Minecraft client = new Minecraft(new File(dirArg >= 0 ? args[dirArg + 1] : "run"));
		client.level = new ClientLevel(new ResourceKey("minecraft:overworld"));
		client.player = new LocalPlayer("Dev");
		client.player.setPos(0.5, 64, 0.5);
		client.level.entities.add(client.player);
		CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
		loadMods(client, commands);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			try {
				play(client, commands, line.trim());
			} catch (RuntimeException e) {
				System.out.println("Can't do '" + line + "': " + e);
			}
		}
	}

	public static void log(String message) {
		System.out.println("[log] " + message);
	}

	/** NeoForge's part: each mods.toml names mods and mixin configs; the classes beside it are scanned. */
	private static void loadMods(Minecraft client, CommandDispatcher<CommandSourceStack> commands) throws Exception {
		IEventBus modBus = BusBuilder.builder().build();
		ClassLoader loader = Main.class.getClassLoader();
		for (URL toml : Collections.list(loader.getResources(MODS_TOML))) {
			URI root = URI.create(toml.toString().replace(MODS_TOML, ""));
			// A mod inside a jar is read through a zip file system opened on the jar URI, while a
			// directory root is read as a plain path.
			Path base = root.getScheme().equals("jar") ? FileSystems.newFileSystem(root, Map.of()).getPath("/") : Path.of(root);
			String text = Files.readString(base.resolve(MODS_TOML));
			List<String> ids = values(text, "modId");
			for (String id : ids) {
				log("Loading mod " + id + " from " + root);
				Path lang = base.resolve("assets/" + id + "/lang/en_us.json");
				if (Files.exists(lang)) {
					JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet()
						.forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
				}
			}
			for (String config : values(text, "config")) applyMixins(base, config);
			try (Stream<Path> files = Files.walk(base)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = base.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
					Class<?> type = Class.forName(name, false, loader);
					Mod mod = type.getAnnotation(Mod.class);
					EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
					// Only a no-argument constructor is used, unlike NeoForge, which can also pass
					// the mod bus and container to an @Mod constructor.
					if (mod != null && ids.contains(mod.value())) type.getDeclaredConstructor().newInstance();
					// This host is the game client: a subscriber kept to the server side is not registered.
					if (subscriber != null && ids.contains(subscriber.modid())
						&& Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) modBus.register(type);
				}
			}
		}
		modBus.post(new RegisterKeyMappingsEvent(client.options));
		modBus.post(new FMLClientSetupEvent());
		NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands));
	}

	private static List<String> values(String toml, String key) {
		List<String> found = new ArrayList<>();
		// Any line of the form key = "value" matches, whatever TOML table it sits in, because this
		// is a regex and not NeoForge's TOML parser.
		Matcher m = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
		while (m.find()) found.add(m.group(1));
		return found;
	}

	/** Mixin's part, for @Inject at HEAD and TAIL: the @Mixin target is read from the class file. */
	@SuppressWarnings("unchecked")
	private static void applyMixins(Path base, String config) throws Exception {
		JsonObject json = JsonParser.parseString(Files.readString(base.resolve(config))).getAsJsonObject();
		for (String side : List.of("client", "mixins")) {
			if (!json.has(side)) continue;
			for (JsonElement entry : json.getAsJsonArray(side)) {
				String name = json.get("package").getAsString() + "." + entry.getAsString();
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(base.resolve(name.replace('.', '/') + ".class"))).accept(node, ClassReader.SKIP_CODE);
				AnnotationNode mixin = node.invisibleAnnotations.stream()
					.filter(a -> a.desc.equals(Type.getDescriptor(Mixin.class))).findFirst().orElseThrow();
				String target = ((List<Type>) mixin.values.get(mixin.values.indexOf("value") + 1)).get(0).getClassName();
				Class<?> type = Class.forName(name);
				Constructor<?> constructor = type.getDeclaredConstructor();
				constructor.setAccessible(true);
				// Handlers run on this separate mixin instance rather than being merged into the
				// target as Mixin does, so this inside a handler is never the target object.
				Object instance = constructor.newInstance();
				for (Method method : type.getDeclaredMethods()) {
					Inject inject = method.getAnnotation(Inject.class);
					if (inject == null) continue;
					method.setAccessible(true);
					for (String into : inject.method()) for (At at : inject.at()) {
						INJECTIONS.computeIfAbsent(target + "." + into + "@" + at.value(), k -> new ArrayList<>()).add(new Object[] {instance, method});
						log(config + ": " + type.getSimpleName() + "." + method.getName() + " into "
							+ target.substring(target.lastIndexOf('.') + 1) + "." + into + " at " + at.value());
					}
				}
			}
		}
	}

	/** Called by a target method: the handlers at HEAD, then its body and those at TAIL unless one cancelled. */
	public static void inject(Class<?> target, String method, CallbackInfo ci, Runnable body, Object... args) {
		Object[] withInfo = Arrays.copyOf(args, args.length + 1);
		withInfo[args.length] = ci;
		for (String at : List.of("HEAD", "TAIL")) {
			for (Object[] handler : INJECTIONS.getOrDefault(target.getName() + "." + method + "@" + at, List.of())) {
				try {
					((Method) handler[1]).invoke(handler[0], withInfo);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
				}
				if (ci.isCancelled()) return;
			}
			// TAIL handlers run after the body returns, not before its final return as in Mixin,
			// and a cancel at HEAD skips both the body and TAIL.
			if (at.equals("HEAD")) body.run();
		}
	}

	private static void play(Minecraft client, CommandDispatcher<CommandSourceStack> commands, String line) {
		String[] w = line.split(" +");
		String rest = line.substring(w[0].length()).trim();
		switch (w[0]) {
			case "press" -> {
				// F keys map to 289 plus their number, so F5 gives 294, GLFW's code for F5. Other
				// keys use the upper-case code of their first letter, as GLFW letter keys do.
				int key = w[1].matches("F\\d+") ? 289 + Integer.parseInt(w[1].substring(1)) : w[1].toUpperCase().charAt(0);
				for (KeyMapping mapping : client.options.keyMappings) if (mapping.getKey() == key) mapping.click();
			}
			case "tick" -> {
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
					client.level.tick();
					while (client.options.keyTogglePerspective.consumeClick()) {
						client.options.setCameraType(client.options.getCameraType().cycle());
					}
					NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
				}
			}
			case "frame" -> frame(client);
			case "spawn" -> client.level.entities.add(switch (w[1]) {
				case "animal" -> new Animal(w[2]);
				case "monster" -> new Monster(w[2]);
				case "item" -> new ItemEntity(w[2]);
				case "player" -> new Player(w[2]);
				default -> throw new IllegalArgumentException("no such kind: " + w[1]);
			});
			case "give" -> client.player.getInventory().add(new ItemStack(
				w.length > 2 && w[2].equals("item") ? new Item() : new BlockItem(), Integer.parseInt(w[1])));
			case "tp" -> client.player.setPos(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
			case "click" -> {
				for (AbstractWidget widget : client.screen.children()) {
					if (widget instanceof Button button && button.getMessage().getString().strip().startsWith(rest)) {
						button.onPress();
						break;
					}
				}
			}
			case "scroll" -> client.screen.mouseScrolled(0, 0, 0, Double.parseDouble(w[1]));
			case "esc" -> client.screen.onClose();
			case "controls" -> {
				for (KeyMapping mapping : client.options.keyMappings) {
					int key = mapping.getKey();
					System.out.println(LANGUAGE.getOrDefault(mapping.getName(), mapping.getName()) + " | "
						+ (key >= 290 ? "F" + (key - 289) : String.valueOf((char) key)) + " | " + mapping.getCategory().label);
				}
			}
			default -> {
				if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line");
				try {
					commands.execute(line.substring(1), new CommandSourceStack());
				} catch (CommandSyntaxException e) {
					client.player.displayClientMessage(Component.literal(e.getMessage()), false);
				}
			}
		}
	}

	/** One frame: the level's entities, then the HUD, then the open screen. */
	private static void frame(Minecraft client) {
		System.out.println("frame camera=" + client.options.getCameraType() + " fov=" + client.options.fov().get());
		client.getMainRenderTarget().clear();
		EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
		EntityRenderer renderer = new EntityRenderer();
		LivingEntityRenderer livingRenderer = new LivingEntityRenderer();
		for (Entity entity : client.level.entities) {
			// The player is skipped in first person, and the Frustum handed to shouldRender is
			// empty, so only injected handlers can cull.
			if (entity == client.player && client.options.getCameraType().isFirstPerson()) continue;
			if (!dispatcher.shouldRender(entity, new Frustum(), client.player.getX(), client.player.getY(), client.player.getZ())) continue;
			EntityRenderState state = entity instanceof Player ? new AvatarRenderState()
				: entity instanceof LivingEntity ? new LivingEntityRenderState() : new EntityRenderState();
			state.nameTag = entity.name;
			String tint = state instanceof LivingEntityRenderState living ? String.format(" tint=%08X", livingRenderer.getModelTint(living)) : "";
			client.getMainRenderTarget().draw("entity " + entity.name + tint);
			(state instanceof LivingEntityRenderState ? livingRenderer : renderer)
				.submitNameTag(state, new PoseStack(), new SubmitNodeCollector(), new CameraRenderState());
		}
		GuiGraphics graphics = new GuiGraphics();
		client.gui.render(graphics, new DeltaTracker());
		if (client.screen != null) client.screen.render(graphics, 0, 0, 0);
	}
}
