// Stand-in for the Bukkit API (see README): only the members that RaceGames calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	/** Every @EventHandler method of the listener, kept sorted by priority. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Public methods only; Bukkit also takes private ones declared in the class.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) handlers.add(new Object[] { handler.priority(), listener, method });
		}
		handlers.sort(Comparator.comparingInt(handler -> ((EventPriority) handler[0]).ordinal()));
	}

	/** Runs the handlers that take this event, in priority order; a failing handler is logged. */
	public void callEvent(Object event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[2];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[1], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
}
