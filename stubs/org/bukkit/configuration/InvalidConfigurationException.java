// Stand-in for Paper's org.bukkit.configuration.InvalidConfigurationException.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

    /**
     * Paper also accepts a message.
     */
    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}
