/*
 * Runs the lobby phase: a fifteen-second countdown, one tick per second, that announces the start
 * at 15, 10 and 5 down to 1 seconds and then starts the match. Starting the match sets the shared
 * game state to Ingame and starts the three item spawners. It then gives each player in
 * GameManager.playing a team, resets their health, food and inventory, and teleports them to their
 * team's stored spawn. count is static so CMD_Start can read it to decide whether a forced start
 * is still allowed.
 */
package de.ZalviDor.BedWars1vs1.Countdowns;

import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.ItemSpawner;
import de.ZalviDor.BedWars1vs1.Main.Main;
import de.ZalviDor.BedWars1vs1.Methods.Data;
import de.ZalviDor.BedWars1vs1.Methods.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LobbyCountdown {

    public static int count;
    private int taskid;

    public void start() {
        // count is reset to 15 even when too few players are online and no task is scheduled.
        count = 15;
        if(Bukkit.getOnlinePlayers().size() > 1) {
            this.taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
                @Override
                public void run() {
                    switch (count) {
                        case 0: {
                            // stop cancels the task, but this run still finishes, so the decrement
                            // below leaves count at -1.
                            startgame();
                            stop();
                            break;
                        }
                        case 1: {
                            Bukkit.broadcastMessage(Data.prefix+"Das Spiel startet in einer sekunde!");
                            break;
                        }
                        case 2:
                        case 3:
                        case 4:
                        case 5: {
                            Bukkit.broadcastMessage(Data.prefix+"Das Spiel startet in "+count+" sekunden!");
                            break;
                        }
                        case 10: {
                            Bukkit.broadcastMessage(Data.prefix+"Das Spiel startet in "+count+" sekunden!");
                            break;
                        }
                        case 15: {
                            Bukkit.broadcastMessage(Data.prefix+"Das Spiel startet in "+count+" sekunden!");
                            break;
                        }
                    }
                    count--;
                }
            }, 0L, 20L);
        }
    }

    public void stop() {
        count = 0;
        Bukkit.getScheduler().cancelTask(taskid);
    }

    public void startgame() {
        Main.gs = GameState.Ingame;
        ItemSpawner.startIron();
        ItemSpawner.startBronze();
        ItemSpawner.startGold();
        Bukkit.broadcastMessage(Data.prefix+"Ihr werdet teleportiert!");
        for(Player playing : GameManager.playing) {
            GameManager.setinteam(playing);
            playing.setFoodLevel(20);
            playing.setHealth(20.0);
            playing.getInventory().clear();
            playing.getInventory().setArmorContents(null);
            playing.setHealth(20.0);
            playing.setFoodLevel(20);
            playing.sendMessage(Data.prefix+"Dein Team: "+GameManager.getTeam(playing)+"§7.");
            // A player placed in neither team is not teleported and stays where they are.
            if(GameManager.isteamblau(playing)) {
                playing.teleport(Data.getLocation("Spawn.Blau"));
            } else if(GameManager.isteamrot(playing)) {
                playing.teleport(Data.getLocation("Spawn.Rot"));
            }
        }
    }

}
