/*
 * Each use of the command with no arguments toggles whether the sending player is in a shared
 * static edit list; any arguments make it do nothing.
 */
package de.ZalviDor.BedWars1vs1.Commands;

import de.ZalviDor.BedWars1vs1.Methods.Data;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_build implements CommandExecutor {

    /**
     * Shared and changeable from anywhere in the plugin; a player stays listed until they run the
     * command again.
     */
    public static ArrayList<Player> edit = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(args.length == 0) {
                if(edit.contains(p)) {
                    edit.remove(p);
                    p.sendMessage(Data.prefix+"Du kannst nun nicht mehr bearbeiten!");
                } else {
                    edit.add(p);
                    p.sendMessage(Data.prefix+"Du kannst nun bearbeiten!");
                }
            }
        }
        return false;
    }
}
