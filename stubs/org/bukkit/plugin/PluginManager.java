// Stand-in for Paper's org.bukkit.plugin.PluginManager: enables plugins and hands events to their handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        // Public methods only; Paper also takes the listener's non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /**
     * Runs each registered handler whose parameter takes this event.
     */
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Paper logs a failing handler and continues; this stub throws, so later handlers
                // are skipped.
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin().getName(), e);
            }
        }
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    /**
     * Calls onDisable and drops the plugin's handlers.
     */
    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        handlers.removeIf(handler -> handler.plugin() == plugin);
    }
}
