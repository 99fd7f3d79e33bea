/*
 * Lets a player with the start permission begin the match before the lobby countdown ends, using
 * the countdown's own start routine and then cancelling its task.
 */
package de.ZalviDor.BedWars1vs1.Commands;

import de.ZalviDor.BedWars1vs1.Countdowns.LobbyCountdown;
import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;
import de.ZalviDor.BedWars1vs1.Methods.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Start implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("BW.start")) {
                // Once the countdown is at five seconds or less it is left to finish on its own,
                // so this case also gets the already-started reply.
                if(Main.gs == GameState.Lobby && LobbyCountdown.count > 5) {
                    if(Bukkit.getOnlinePlayers().size() > 1) {
                        Main.getLobbyCountdown().startgame();
                        // The match is started before stop runs; stop cancels the repeating task
                        // and sets count to 0, so the countdown does not start the match again.
                        Main.getLobbyCountdown().stop();
                    } else {
                        p.sendMessage(Data.prefix+"Es sind zu wenig Spieler online, um das Spiel starten zu können!");
                    }
                } else {
                    p.sendMessage(Data.prefix+"Das Spiel ist bereits gestartet!");
                }
            } else {
                p.sendMessage(Data.noperm);
            }
        }
        return false;
    }
}
