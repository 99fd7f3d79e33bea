/*
 * Runs a ten-second restart countdown on the main server thread, one tick per second, and
 * broadcasts warnings at 10 and at 5 down to 1 seconds. At zero it kicks every online player,
 * cancels its own task and calls Bukkit.shutdown. It then sets each location in
 * BlockPlaceEvent.blocks back to air.
 */
package de.ZalviDor.BedWars1vs1.Countdowns;

import de.ZalviDor.BedWars1vs1.Events.BlockPlaceEvent;
import de.ZalviDor.BedWars1vs1.Main.Main;
import de.ZalviDor.BedWars1vs1.Methods.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Endcountdown {

    private int count;
    private int taskid;

    public void start() {
        count = 10;

        // No start delay and a 20-tick period give one run per second at the normal tick rate, so
        // the 10-second message shows at once.
        this.taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
            @Override
            public void run() {
                switch(count) {
                    case 0: {
                        for(Player all : Bukkit.getOnlinePlayers()) {
                            all.kickPlayer("§cDer Game-Server startet nun neu!");
                        }
                        stop();
                        Bukkit.shutdown();
                        for(Location loc : BlockPlaceEvent.blocks) {
                            loc.getWorld().getBlockAt(loc).setType(Material.AIR);
                        }
                        break;
                    }
                    case 1: {
                        Bukkit.broadcastMessage(Data.prefix+"Der Server startet in einer Sekunde neu!");
                        break;
                    }
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                        Bukkit.broadcastMessage(Data.prefix+"Der Server startet in "+count+" Sekunden neu!");
                        break;
                    }
                    case 10: {
                        Bukkit.broadcastMessage(Data.prefix+"Der Server startet in "+count+" Sekunden neu!");
                        break;
                    }
                }
                // The decrement comes after the switch, so each value from 10 down to 0 is seen
                // once, and seconds 9 to 6 pass silently.
                count--;
            }
        }, 0L, 20L);

    }

    public void stop() {
        Bukkit.getScheduler().cancelTask(taskid);
        count = 0;
    }

}
