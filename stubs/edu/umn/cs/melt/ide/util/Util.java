/*
 * Stand-in for the IDE host's utility class (edu.umn.cs.melt.ide.util.Util) through which the
 * functions of the grammar ide reach the IDE's projects and resources. The host itself is not
 * part of this build. Here a project is a folder of this machine and a resource is a file or
 * folder in it (each given as a java.io.File, a java.nio.file.Path or a path string), and every
 * member does its work on the file system. Only the members that the ide functions call are here.
 */
package edu.umn.cs.melt.ide.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;

import common.ConsCell;
import common.IOToken;
import common.StringCatter;
import core.NIOVal;
import core.Pioval;

public final class Util {

	private Util() {}

	/**
	 * The file or folder a project or resource value stands for.
	 */
	private static File file(final Object res) {
		final Object r = common.Util.demand(res);
		if (r instanceof File) {
			return (File) r;
		}
		if (r instanceof Path) {
			return ((Path) r).toFile();
		}
		return new File(r.toString());
	}

	/**
	 * The resource with the given id: the path of a file or folder, a relative one taken from the
	 * working directory.
	 */
	public static NIOVal getIdeResource(final StringCatter id, final IOToken io) {
		return new Pioval(io, new File(id.toString()).getAbsoluteFile());
	}

	public static NIOVal getAbsoluteProjectPath(final Object proj, final IOToken io) {
		return new Pioval(io, new StringCatter(file(proj).getAbsolutePath()));
	}

	/**
	 * just the files and folders directly in the project folder, by name; nothing if the project
	 * is not a folder that can be read.
	 */
	public static NIOVal getProjectMembers(final Object proj, final IOToken io) {
		final File[] members = file(proj).listFiles();
		if (members == null) {
			return new Pioval(io, new core.Pnothing());
		}
		Arrays.sort(members, Comparator.comparing(File::getName));
		ConsCell result = ConsCell.nil;
		for (int i = members.length - 1; i >= 0; i--) {
			result = new ConsCell(members[i], result);
		}
		return new Pioval(io, new core.Pjust(result));
	}

	public static NIOVal getAbsolutePath(final Object res, final IOToken io) {
		return new Pioval(io, new StringCatter(file(res).getAbsolutePath()));
	}

	public static NIOVal resourceExists(final Object res, final IOToken io) {
		return new Pioval(io, file(res).exists());
	}

	public static NIOVal resourceIsFolder(final Object res, final IOToken io) {
		return new Pioval(io, file(res).isDirectory());
	}

	public static NIOVal resourceIsHidden(final Object res, final IOToken io) {
		return new Pioval(io, file(res).isHidden());
	}

	/**
	 * Whether the resource is a link to a place elsewhere: a symbolic link here.
	 */
	public static NIOVal resourceIsLinked(final Object res, final IOToken io) {
		return new Pioval(io, Files.isSymbolicLink(file(res).toPath()));
	}

	/**
	 * Deletes the file, or the folder with all it holds; true if it was there and is gone.
	 */
	public static NIOVal deleteResource(final Object res, final IOToken io) {
		final File f = file(res);
		return new Pioval(io, Files.exists(f.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS) && delete(f));
	}

	private static boolean delete(final File f) {
		try {
			if (f.isDirectory() && !Files.isSymbolicLink(f.toPath())) {
				final File[] members = f.listFiles();
				if (members != null) {
					for (final File m : members) {
						delete(m);
					}
				}
			}
			Files.delete(f.toPath());
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
