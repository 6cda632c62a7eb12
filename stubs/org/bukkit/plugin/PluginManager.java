/** Stand-in for Bukkit's PluginManager. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Method, Listener> handlers = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Public methods only; Bukkit also registers private handlers.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	/** Runs the handlers by priority; ignoreCancelled ones skip a cancelled event. */
	public void callEvent(Event event) throws Exception {
		for (EventPriority priority : EventPriority.values()) {
			// Same-priority handlers run in hash order.
			for (Method method : handlers.keySet()) {
				EventHandler handler = method.getAnnotation(EventHandler.class);
				if (handler.priority() == priority && !(handler.ignoreCancelled() && event.isCancelled()) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(handlers.get(method), event);
			}
		}
	}
}
